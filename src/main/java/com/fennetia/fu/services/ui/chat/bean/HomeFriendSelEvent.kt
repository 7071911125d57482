/*
 * Declares an empty class with no properties or behaviour.
 */
package com.fennetia.fu.services.ui.chat.bean

class HomeFriendSelEvent
