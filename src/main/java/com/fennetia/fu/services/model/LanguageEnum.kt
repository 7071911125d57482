/*
 * Fixed list of languages, each pairing a display name in its own script with a two-letter tag.
 */
package com.fennetia.fu.services.model

/**
 * Both properties are var, so reassigning one changes that constant for every user.
 */
enum class LanguageEnum( var content: String, var tag: String) {
    ZHONGWEN("简体中文", "zh"),
    YINGWEN("English", "en"), HANWEN("한국어", "ko"),
    RIWEN("日本語", "ja"), DEWEN("Deutsch", "de"),
    FAWEN("Français", "fr"), XIBANYA("Español", "es"),
    PUTAOYAYA("Português", "pt"),
}
