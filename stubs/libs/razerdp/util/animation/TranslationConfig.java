/* Stand-in for BasePopup (not served by any registry here): only what this app calls, on Android's own views. */
package razerdp.util.animation;

/** A vertical slide, as fractions of the view's own height. */
public final class TranslationConfig {

    public static final TranslationConfig FROM_BOTTOM = new TranslationConfig(1f, 0f);
    public static final TranslationConfig TO_BOTTOM = new TranslationConfig(0f, 1f);

    final float fromY;
    final float toY;

    private TranslationConfig(float fromY, float toY) {
        this.fromY = fromY;
        this.toY = toY;
    }
}
