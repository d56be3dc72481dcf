// Stands for emoji2's FontRequestEmojiCompatConfig (its metadata loader), under the name DispatchTask
// kind 0 uses.
package app.core

class IntroFastForwardViewModel(@JvmField val loader: ToastDismissRunnable)
