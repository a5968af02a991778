/*
 * Cycles through numbered suit images on each swipe and displays the result in the shared
 * CamActivity.image3 view. A swipe moves activity.suitNumber by one, wrapping between 1 and 40. It
 * then derives a drawable name, finds its id by name in the app package and loads that drawable.
 */
package com.PeldaTro.AnarkaliDress.Suits.ForWomen

class CamSwipeListenerC(private val activity: CamActivity) : OnSwipeTouchListener(activity) {

    override fun onSwipeLeft() {
        super.onSwipeLeft()
        // Goes down by one unless the number is exactly 1, where it wraps to 40. Values outside
        // 1..40 are not clamped. The assertion requires suitNumber to be set.
        if (activity.suitNumber == null || activity.suitNumber != 1) {
            activity.suitNumber = activity.suitNumber!!.minus(1)
            // Single-digit numbers are padded with a zero: 9 gives suit09 and 10 gives suit10.
            if (activity.suitNumber!! < 10) {
                val drawable = activity.resources.getDrawable(
                    activity.resources.getIdentifier(
                        "suit0" + activity.suitNumber.toString(),
                        "drawable", activity.packageName
                    )
                )
                CamActivity.image3!!.setImageDrawable(drawable)
            } else {
                val drawable = activity.resources.getDrawable(
                    activity.resources.getIdentifier(
                        "suit" + activity.suitNumber.toString(),
                        "drawable", activity.packageName
                    )
                )
                CamActivity.image3!!.setImageDrawable(drawable)
            }
        } else {
            // Going left from 1 wraps to 40, a two-digit name with no padding.
            activity.suitNumber = 40
            val drawable = activity.resources.getDrawable(
                activity.resources.getIdentifier(
                    "suit" + activity.suitNumber.toString(),
                    "drawable", activity.packageName
                )
            )
            CamActivity.image3!!.setImageDrawable(drawable)
        }
    }

    override fun onSwipeRight() {
        super.onSwipeRight()
        // Goes up by one unless the number is exactly 40, where it wraps to 1.
        if (activity.suitNumber == null || activity.suitNumber != 40) {
            activity.suitNumber = activity.suitNumber!!.plus(1)
            if (activity.suitNumber!! < 10) {
                val drawable = activity.resources.getDrawable(
                    activity.resources.getIdentifier(
                        "suit0" + activity.suitNumber.toString(),
                        "drawable", activity.packageName
                    )
                )
                CamActivity.image3!!.setImageDrawable(drawable)
            } else {
                val drawable = activity.resources.getDrawable(
                    activity.resources.getIdentifier(
                        "suit" + activity.suitNumber.toString(),
                        "drawable", activity.packageName
                    )
                )
                CamActivity.image3!!.setImageDrawable(drawable)
            }
        } else {
            // Going right from 40 wraps to 1, resolved as suit01.
            activity.suitNumber = 1
            val drawable = activity.resources.getDrawable(
                activity.resources.getIdentifier(
                    "suit0" + activity.suitNumber.toString(),
                    "drawable", activity.packageName
                )
            )
            CamActivity.image3!!.setImageDrawable(drawable)
        }
    }
}
