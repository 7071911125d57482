/* Stand-in for BasePopup (not served by any registry here): only what this app calls, on Android's own views. */
package razerdp.util.animation;

import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

public final class AnimationHelper {

    private AnimationHelper() {
    }

    public static AnimationBuilder asAnimation() {
        return new AnimationBuilder();
    }

    public static final class AnimationBuilder {
        private TranslationConfig translation;

        public AnimationBuilder withTranslation(TranslationConfig config) {
            translation = config;
            return this;
        }

        public Animation toShow() {
            AnimationSet set = new AnimationSet(true);
            if (translation != null) {
                set.addAnimation(new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                        Animation.RELATIVE_TO_SELF, translation.fromY, Animation.RELATIVE_TO_SELF, translation.toY));
            }
            set.setDuration(300);
            set.setFillAfter(true);
            return set;
        }
    }
}
