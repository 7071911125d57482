/*
 * Builds a title bar as a RelativeLayout that inflates common_title_layout into itself. The init
 * block reads each styled XML attribute once into a field, then initView pushes those values onto
 * the bound child views: visibility, text, colors, drawables and background. Each public setter
 * changes one child view directly and stores the value in the matching field. initView is the only
 * code that reads those fields, so changing one later does not re-apply anything. Every public
 * method dereferences binding with !!, which is safe only because init assigns it during
 * construction.
 */
package com.fennetia.fu.services.ui.base

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.fennetia.fu.services.R
import com.fennetia.fu.services.databinding.CommonTitleLayoutBinding

class TitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Nullable in type, but initView assigns it from init, so it is non-null once construction has
     * finished.
     */
    private var binding: CommonTitleLayoutBinding? = null
    private var titleColor: Int
    private var titleSize: Float
    private var title: String?
    private var ivRightSrc: Drawable?
    private var ivRightSrc2: Drawable?
    private var ivLeftSrc: Drawable?
    private var leftText: String?
    private var rightText: String?
    private var rightText2: String?
    private var mLeftTextColor: Int?
    private var mRightTextColor: Int?
    private var mRightTextColor2: Int?
    private var mBackGroundColor: Int?

    private var showBack: Boolean
    private var showLeftText: Boolean
    private var showRightText: Boolean
    private var showRightText2: Boolean
    private var showRightImage: Boolean
    private var showRightImage2: Boolean

    init {
        titleColor = Color.WHITE
        titleSize = 16f
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.TitleView)

        // If mTitleColor is not set, the title is white.
        titleColor = typedArray.getColor(R.styleable.TitleView_mTitleColor, Color.WHITE)
        // getDimension returns pixels for a declared dimension. When the attribute is absent, the
        // default is 16sp in pixels.
        titleSize = typedArray.getDimension(
            R.styleable.TitleView_mTitleSize,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16f, context.resources.displayMetrics)
        )
        // getString and getDrawable return null when an attribute is absent. The matching ?.let
        // blocks in initView then skip that child, so the layout's own text or image stays.
        title = typedArray.getString(R.styleable.TitleView_mTitle)
        ivRightSrc = typedArray.getDrawable(R.styleable.TitleView_mRightImage)
        ivRightSrc2 = typedArray.getDrawable(R.styleable.TitleView_mRightImage2)
        ivLeftSrc = typedArray.getDrawable(R.styleable.TitleView_mLeftSrc)
        leftText = typedArray.getString(R.styleable.TitleView_mLeftText)
        rightText = typedArray.getString(R.styleable.TitleView_mRightText)
        rightText2 = typedArray.getString(R.styleable.TitleView_mRightText2)

        // Colors that are not declared fall back to white.
        mLeftTextColor = typedArray.getColor(R.styleable.TitleView_mLeftTextColor, Color.WHITE)
        mRightTextColor = typedArray.getColor(R.styleable.TitleView_mRightTextColor, Color.WHITE)
        mRightTextColor2 = typedArray.getColor(R.styleable.TitleView_mRightTextColor2, Color.WHITE)
        // Without mBackgroundColor, the bar uses the app's main_color resource.
        mBackGroundColor = typedArray.getColor(
            R.styleable.TitleView_mBackgroundColor,
            context.resources.getColor(R.color.main_color)
        )

        // Every visibility flag defaults to false, so each optional child starts GONE unless its
        // XML attribute turns it on.
        showBack = typedArray.getBoolean(R.styleable.TitleView_mLeftVisible, false)
        showLeftText = typedArray.getBoolean(R.styleable.TitleView_mLeftTextVisible, false)
        showRightText = typedArray.getBoolean(R.styleable.TitleView_mRightTextVisible, false)
        showRightText2 = typedArray.getBoolean(R.styleable.TitleView_mRightText2Visible, false)
        showRightImage = typedArray.getBoolean(R.styleable.TitleView_mRightImageVisible, false)
        showRightImage2 = typedArray.getBoolean(R.styleable.TitleView_mRightImage2Visible, false)

        // The TypedArray is recycled only after every value has been copied into fields, because
        // it must not be read once recycled.
        typedArray.recycle()
        initView(context)
    }

    private fun initView(context: Context) {
        // inflate attaches the layout under this view, and the binding then finds the child views
        // by their ids.
        binding = CommonTitleLayoutBinding.bind(inflate(context, R.layout.common_title_layout, this))

        mBackGroundColor?.let { binding!!.root.setBackgroundColor(it) }

        // A false flag gives GONE rather than INVISIBLE, so a hidden child takes up no space in
        // the bar.
        binding!!.ivFinish.visibility =
            if (showBack) View.VISIBLE else View.GONE
        binding!!.tvHomeTitle.visibility =
            if (showLeftText) View.VISIBLE else View.GONE
        binding!!.tvRightText.visibility =
            if (showRightText) View.VISIBLE else View.GONE
        binding!!.tvRightText2.visibility =
            if (showRightText2) View.VISIBLE else View.GONE
        binding!!.ivRightImg.visibility =
            if (showRightImage) View.VISIBLE else View.GONE
        binding!!.ivRightImg2.visibility =
            if (showRightImage2) View.VISIBLE else View.GONE
        binding!!.tvTitle.text = title
        // titleSize is already in pixels from getDimension, so it is applied in PX. Applying it as
        // sp would scale it twice: 16sp at a scale of 2 is 32px, and treating 32 as sp would
        // display 64px.
        binding!!.tvTitle
            .setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize)
        binding!!.tvTitle.setTextColor(titleColor)

        // By default the back image closes the host only when the context is an AppCompatActivity;
        // with any other context the click does nothing. setBackListener replaces this listener.
        binding!!.ivFinish.setOnClickListener {
            if (context is AppCompatActivity)
                context.finish()
        }

        // The right image is replaced only when a drawable was declared.
        ivRightSrc?.let {
            binding!!.ivRightImg.setImageDrawable(ivRightSrc)
        }

        ivRightSrc2?.let {
            binding!!.ivRightImg2.setImageDrawable(ivRightSrc2)
        }

        // The right text color is applied only inside this block, so a declared color has no
        // effect when no right text was declared. setRightTxColor can still set it later.
        rightText?.let {
            binding!!.tvRightText.text = it
            mRightTextColor?.let {
                binding!!.tvRightText.setTextColor(mRightTextColor!!)
            }
        }

        rightText2?.let {
            binding!!.tvRightText2.text = it
            mRightTextColor2?.let {
                binding!!.tvRightText2.setTextColor(mRightTextColor2!!)
            }
        }

        leftText?.let {
            binding!!.tvHomeTitle.text = it
            mLeftTextColor?.let {
                binding!!.tvHomeTitle.setTextColor(mLeftTextColor!!)
            }
        }

        ivLeftSrc?.let {
            binding!!.ivFinish.setImageDrawable(ivLeftSrc)
        }
    }

    /**
     * 设置右边按钮的点击事件
     */
    fun setRightTextViewClick(listener: OnClickListener?): TextView {
        // Returns the TextView so the caller can keep configuring it after attaching the listener.
        binding!!.tvRightText.setOnClickListener(listener)
        return binding!!.tvRightText
    }

    /**
     * 设置右边按钮2的点击事件
     */
    fun setRightText2ViewClick(listener: OnClickListener?): TextView {
        binding!!.tvRightText2.setOnClickListener(listener)
        return binding!!.tvRightText2
    }


    /**
     * 设置左边按钮的点击事件
     */
    fun setLeftTextViewClick(listener: OnClickListener?): TextView {
        binding!!.tvHomeTitle.setOnClickListener(listener)
        return binding!!.tvHomeTitle
    }


    /**
     * 设置右边图片的点击事件
     */
    fun setRightImageViewClick(listener: OnClickListener?) {
        binding!!.ivRightImg.setOnClickListener(listener)
    }

    /**
     * 设置右边图片2的点击事件
     */
    fun setRightImageView2Click(listener: OnClickListener?) {
        binding!!.ivRightImg2.setOnClickListener(listener)
    }

    /**
     * Updates the view and stores the flag, but the stored flag is not read again after init.
     */
    fun setRightImageShow(isShow: Boolean) {
        binding!!.ivRightImg.visibility =
            if (isShow) View.VISIBLE else View.GONE
        showRightImage = isShow
    }

    fun setRightImageRes(id: Int) {
        binding!!.ivRightImg.setImageResource(id)
    }

    /**
     * 获得右边图片view设置图片等操作
     */
    fun getRightImageView(): ImageView {
        return binding!!.ivRightImg
    }

    /**
     * 获得title对象操作
     */
    fun getTitle(): TextView {
        return binding!!.tvTitle
    }

    fun setTitle(title: String?) {
        binding!!.tvTitle.text = title
        this.title = title
    }

    fun setLeftText(str: String?) {
        binding!!.tvHomeTitle.text = str
        leftText = str
    }

    fun setLeftImgShow(isShow: Boolean) {
        binding!!.ivFinish.visibility =
            if (isShow) View.VISIBLE else View.GONE
        showBack = isShow
    }

    fun getLeftImgView(): ImageView {
        return binding!!.ivFinish
    }

    fun setLeftTextShow(isShow: Boolean) {
        binding!!.tvHomeTitle.visibility =
            if (isShow) View.VISIBLE else View.GONE
        showLeftText = isShow
    }

    fun setRightTextShow(isShow: Boolean) {
        binding!!.tvRightText.visibility =
            if (isShow) View.VISIBLE else View.GONE
        showRightText = isShow
    }

    /**
     * Unlike setRightTextShow, hiding here uses INVISIBLE, which keeps the text's space so the
     * neighbouring views do not shift.
     */
    fun setRightTextVisible(isShow: Boolean) {
        binding!!.tvRightText.visibility =
            if (isShow) View.VISIBLE else View.INVISIBLE
        showRightText = isShow
    }

    fun setRightText2Show(isShow: Boolean) {
        binding!!.tvRightText2.visibility =
            if (isShow) View.VISIBLE else View.GONE
        showRightText2 = isShow
    }

    /**
     * Sets the right text color straight away, even if the text is empty.
     */
    fun setRightTxColor(i: Int) {
        binding!!.tvRightText.setTextColor(i)
        mRightTextColor = i
    }

    fun setRightTxColor2(i: Int) {
        binding!!.tvRightText2.setTextColor(i)
        mRightTextColor2 = i
    }

    fun setRightText(str: String?) {
        binding!!.tvRightText.text = str
        rightText = str
    }

    fun setRightText2(str: String?) {
        binding!!.tvRightText2.text = str
        rightText2 = str
    }

    fun setBackListener(listener: OnClickListener?) {
        binding!!.ivFinish.setOnClickListener(listener)
    }

    /**
     * Replaces the background color applied from mBackgroundColor during init.
     */
    fun setRootViewBackground(i : Int) {
        binding!!.root.setBackgroundColor(i)
    }

    /**
     * Changes margins only when the view's layout params support margins, and otherwise does
     * nothing. requestLayout makes the new margins take effect on the next layout pass.
     */
    private fun setMargins(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        if (view.layoutParams is ViewGroup.MarginLayoutParams) {
            val p = view.layoutParams as ViewGroup.MarginLayoutParams
            p.setMargins(left, top, right, bottom)
            view.requestLayout()
        }
    }


}
