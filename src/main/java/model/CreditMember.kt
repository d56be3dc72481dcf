package model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** One team member on the credits screen: profile picture, name and comment. */
data class CreditMember(@DrawableRes val drawable: Int, @StringRes val name: Int, @StringRes val comment: Int)
