/*
 * Drives the chat input bar of one Activity. Each bind call stores a view and may attach
 * listeners, and the private helpers read those fields. Panel toggles, the voice switch and text
 * edits all end in updateSendButton, so the send and plus buttons swap with the text. When the
 * keyboard and a panel trade places, lockContentHeight pins the message area to its current pixel
 * height, and unlockContentHeightDelayed restores it 200 ms later, after the window has resized.
 */
package com.fennetia.fu.services.ui.chat.util

import android.app.Activity
import android.content.Context
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.fennetia.fu.services.R
import com.fennetia.fu.services.databinding.IncludeEmojiLayoutBinding
import com.fennetia.fu.services.databinding.ItemEmojiBinding
import com.fennetia.fu.services.databinding.ItemEmojiVprecyBinding
import com.fennetia.fu.services.ui.widgets.chat.RecordButton

/**
 * 聊天输入区：表情面板、“+”面板、语音/键盘切换、发送按钮显隐与软键盘开关。
 * The bind* calls return this, so they chain; anything not bound is skipped. Binding puts the
 * input bar in its starting state: panels closed, text input (not voice).
 */
class ChatUiHelper private constructor(private val activity: Activity) {

    private val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    private var contentLayout: ViewGroup? = null
    private var sendButton: View? = null
    private var editText: EditText? = null
    private var bottomLayout: ViewGroup? = null
    private var emojiLayout: LinearLayout? = null
    private var addLayout: LinearLayout? = null
    private var addButton: View? = null
    private var emojiButton: ImageView? = null
    private var audioIv: ImageView? = null
    private var audioBtn: RecordButton? = null
    // 锁定前内容区的高度与权重
    private var lockedParams: Pair<Int, Float>? = null

    fun bindContentLayout(view: ViewGroup) = apply { contentLayout = view }

    fun bindToSendButton(view: View) = apply { sendButton = view }

    fun bindEditText(view: EditText) = apply {
        editText = view
        // This fires on every edit, including emoji inserts and deletes from the pager.
        view.doAfterTextChanged { updateSendButton() }
        // 面板打开时点输入框：收起面板、弹出键盘，内容区高度不跳动
        view.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP && bottomLayout?.isVisible == true) {
                lockContentHeight()
                hideBottomLayout(true)
                unlockContentHeightDelayed()
            }
            // Returning false lets the EditText still handle the touch and place the cursor.
            false
        }
    }

    fun bindBottomLayout(view: ViewGroup) = apply {
        bottomLayout = view
        view.visibility = View.GONE
    }

    fun bindEmojiLayout(view: LinearLayout) = apply {
        emojiLayout = view
        view.visibility = View.GONE
    }

    fun bindAddLayout(view: LinearLayout) = apply {
        addLayout = view
        view.visibility = View.GONE
    }

    fun bindToAddButton(view: View) = apply {
        addButton = view
        view.setOnClickListener { togglePanel(addLayout) }
        // Run here so the plus button is hidden at once if an already bound edit text holds text.
        updateSendButton()
    }

    fun bindToEmojiButton(view: ImageView) = apply {
        emojiButton = view
        view.setOnClickListener { togglePanel(emojiLayout) }
    }

    /**
     * Fills the emoji pager: pages of COLUMNS x 3 cells, the last cell of each page deleting
     * one character before the cursor. Needs bindEmojiLayout first.
     */
    fun bindEmojiData() = apply {
        // Without a bound emoji layout nothing happens, so bindEmojiLayout must come earlier in
        // the chain.
        val layout = emojiLayout ?: return@apply
        val binding = IncludeEmojiLayoutBinding.bind(layout)
        // The string is split on single spaces and cut into pages of PAGE_SIZE; for example, 45
        // tokens would make pages of 20, 20 and 5.
        val pages = EMOJIS.split(" ").chunked(PAGE_SIZE)
        binding.vpEmoji.adapter = object : PagerAdapter() {
            override fun getCount() = pages.size

            override fun isViewFromObject(view: View, obj: Any) = view === obj

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val rv = ItemEmojiVprecyBinding.inflate(LayoutInflater.from(container.context), container, false).root
                rv.layoutManager = GridLayoutManager(container.context, COLUMNS)
                rv.adapter = EmojiAdapter(pages[position])
                container.addView(rv)
                return rv
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                container.removeView(obj as View)
            }
        }
        binding.indEmoji.setIndicatorCount(pages.size)
        binding.vpEmoji.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = binding.indEmoji.setCurrentIndicator(position)
        })
    }

    fun bindAudioIv(view: ImageView) = apply {
        audioIv = view
        view.setOnClickListener {
            // Whether audioBtn is visible decides the mode; with no audioBtn bound, every click
            // takes the else branch and showVoice returns early.
            if (audioBtn?.isVisible == true) {
                showVoice(false)
                showSoftInput()
            } else {
                hideBottomLayout(false)
                hideSoftInput()
                showVoice(true)
            }
        }
    }

    fun bindAudioBtn(view: RecordButton) = apply {
        audioBtn = view
        showVoice(false)
    }

    /**
     * 收起表情和“+”面板；showSoftInput 为 true 时随后弹出键盘
     */
    fun hideBottomLayout(showSoftInput: Boolean) {
        bottomLayout?.visibility = View.GONE
        emojiLayout?.visibility = View.GONE
        addLayout?.visibility = View.GONE
        emojiButton?.setImageResource(R.mipmap.ic_emoji)
        if (showSoftInput) showSoftInput()
    }

    fun hideSoftInput() {
        // Falls back to the decor view's token when no EditText is bound, so the keyboard can
        // still be closed.
        val token = (editText ?: activity.window.decorView).windowToken
        imm.hideSoftInputFromWindow(token, 0)
    }

    private fun showSoftInput() {
        val et = editText ?: return
        et.requestFocus()
        et.post { imm.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT) }
    }

    /**
     * Null insets, as when the view is not attached, count as keyboard not shown.
     */
    private fun isSoftInputShown() =
        ViewCompat.getRootWindowInsets(activity.window.decorView)?.isVisible(WindowInsetsCompat.Type.ime()) == true

    // 打开 panel；它已打开时改回键盘输入
    private fun togglePanel(panel: View?) {
        panel ?: return
        // A second tap on the open panel's button closes it and brings back the keyboard, pinning
        // the content height across the swap.
        if (bottomLayout?.isVisible == true && panel.isVisible) {
            lockContentHeight()
            hideBottomLayout(true)
            unlockContentHeightDelayed()
            return
        }
        showVoice(false)
        // Checked before hideSoftInput, because the lock is needed only when the keyboard held
        // space that the panel now takes.
        val keyboardShown = isSoftInputShown()
        if (keyboardShown) lockContentHeight()
        hideSoftInput()
        // Tapping emoji while the add panel is open just swaps the two inside bottomLayout, which
        // stays open.
        emojiLayout?.isVisible = panel === emojiLayout
        addLayout?.isVisible = panel === addLayout
        bottomLayout?.visibility = View.VISIBLE
        emojiButton?.setImageResource(if (panel === emojiLayout) R.mipmap.ic_keyboard else R.mipmap.ic_emoji)
        if (keyboardShown) unlockContentHeightDelayed()
    }

    // 语音模式：显示按住说话按钮代替输入框
    private fun showVoice(voice: Boolean) {
        val btn = audioBtn ?: return
        btn.isVisible = voice
        editText?.isVisible = !voice
        audioIv?.setImageResource(if (voice) R.mipmap.ic_keyboard else R.mipmap.ic_audio)
        updateSendButton()
    }

    // 有文字时显示发送，否则显示“+”
    private fun updateSendButton() {
        // In voice mode the hidden edit text counts as empty, so the plus button shows even if
        // text remains.
        val hasText = editText?.isVisible == true && !editText?.text.isNullOrEmpty()
        sendButton?.isVisible = hasText
        addButton?.isVisible = !hasText
    }

    // 键盘与面板切换期间固定内容区高度，避免列表跳动
    private fun lockContentHeight() {
        val view = contentLayout ?: return
        val lp = view.layoutParams ?: return
        // Only the first lock saves the originals, so back-to-back locks before the delayed unlock
        // still restore the real params and not the pinned height.
        if (lockedParams == null) lockedParams = lp.height to ((lp as? LinearLayout.LayoutParams)?.weight ?: 0f)
        // The weight is dropped as well, since it would otherwise resize the view while the window
        // shrinks or grows.
        lp.height = view.height
        (lp as? LinearLayout.LayoutParams)?.weight = 0f
        view.layoutParams = lp
    }

    private fun unlockContentHeightDelayed() {
        val view = contentLayout ?: return
        view.postDelayed({
            // If another unlock has already run, lockedParams is null and this one does nothing.
            val (height, weight) = lockedParams ?: return@postDelayed
            lockedParams = null
            val lp = view.layoutParams
            lp.height = height
            (lp as? LinearLayout.LayoutParams)?.weight = weight
            view.layoutParams = lp
        }, 200)
    }

    private inner class EmojiAdapter(private val emojis: List<String>) : RecyclerView.Adapter<EmojiHolder>() {

        /**
         * One cell more than PAGE_SIZE: position PAGE_SIZE is the delete key, and on a short page
         * the missing positions bind empty text and ignore clicks.
         */
        override fun getItemCount() = PAGE_SIZE + 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            EmojiHolder(ItemEmojiBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: EmojiHolder, position: Int) {
            val tv = holder.binding.etEmoji
            val emoji = emojis.getOrNull(position)
            val isDelete = position == PAGE_SIZE
            tv.text = emoji ?: ""
            tv.setCompoundDrawablesWithIntrinsicBounds(if (isDelete) R.mipmap.rc_icon_emoji_delete else 0, 0, 0, 0)
            holder.binding.root.setOnClickListener {
                val et = editText ?: return@setOnClickListener
                when {
                    isDelete -> {
                        et.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                        et.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL))
                    }
                    // min and max order the selection ends and clamp -1 to 0, so a selection from
                    // 5 back to 2 becomes replace(2, 5); equal ends insert at the cursor.
                    emoji != null -> et.text.replace(
                        maxOf(minOf(et.selectionStart, et.selectionEnd), 0),
                        maxOf(et.selectionStart, et.selectionEnd, 0),
                        emoji
                    )
                }
            }
        }
    }

    private class EmojiHolder(val binding: ItemEmojiBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        private const val COLUMNS = 7
        /**
         * Twenty emoji cells per page; with the delete key, 21 cells fill 7 columns by 3 rows.
         */
        private const val PAGE_SIZE = COLUMNS * 3 - 1

        private const val EMOJIS = "😀 😁 😂 🤣 😃 😄 😅 😆 😉 😊 😋 😎 😍 😘 🥰 😗 🙂 🤗 🤩 🤔 " +
            "🤨 😐 😑 😶 🙄 😏 😣 😥 😮 🤐 😯 😪 😫 😴 😌 😛 😜 😝 🤤 😒 " +
            "😓 😔 😕 🙃 😲 🙁 😖 😞 😟 😤 😢 😭 😨 😩 😬 😰 😱 😳 😡 😷 " +
            "👍 👎 👏 🙏 💪 🤝 👌 ✌️ 👋 🌹 🎉 ❤️ 💔 ☕ 🎁 ⭐"

        fun with(activity: Activity) = ChatUiHelper(activity)
    }
}
