package com.PeldaTro.AnarkaliDress.Suits.ForWomen

class CamSwipeListenerB(private val activity: CamActivity) : OnSwipeTouchListener(activity) {

    /**
     * Steps back through drawables suit01 to suit40, wrapping from 1 to 40.
     */
    override fun onSwipeLeft() {
        super.onSwipeLeft()
        if (activity.j == null || activity.j != 1) {
            // Drops by one, e.g. 10 becomes 9, which then gains the zero pad.
            activity.j = activity.j!!.minus(1)
            // Names are two digits, so 9 gives "suit09" while 15 gives "suit15".
            if (activity.j!!.toInt() < 10) {
                // A missing name gives id 0, which getDrawable rejects, so every suit01 to suit40
                // must exist.
                val drawable = activity.resources.getDrawable(
                    activity.resources.getIdentifier(
                        "suit0" + activity.j.toString(),
                        "drawable", activity.packageName
                    )
                )
                CamActivity.image3!!.setImageDrawable(drawable)
            } else {
                val drawable = activity.resources.getDrawable(
                    activity.resources.getIdentifier(
                        "suit" + activity.j.toString(),
                        "drawable", activity.packageName
                    )
                )
                CamActivity.image3!!.setImageDrawable(drawable)
            }
        } else {
            // Stepping left from 1 wraps to the last drawable, suit40.
            activity.j = 40
            val drawable = activity.resources.getDrawable(
                activity.resources.getIdentifier(
                    "suit" + activity.j.toString(),
                    "drawable", activity.packageName
                )
            )
            CamActivity.image3!!.setImageDrawable(drawable)
        }
    }

    /**
     * Steps forward through the same range, wrapping from 40 back to 1.
     */
    override fun onSwipeRight() {
        super.onSwipeRight()
        if (activity.j == null || activity.j != 40) {
            // Rises by one, e.g. 20 becomes 21.
            activity.j = activity.j!!.plus(1)
            if (activity.j!!.toInt() < 10) {
                val drawable = activity.resources.getDrawable(
                    activity.resources.getIdentifier(
                        "suit0" + activity.j.toString(),
                        "drawable", activity.packageName
                    )
                )
                CamActivity.image3!!.setImageDrawable(drawable)
            } else {
                val drawable = activity.resources.getDrawable(
                    activity.resources.getIdentifier(
                        "suit" + activity.j.toString(),
                        "drawable", activity.packageName
                    )
                )
                CamActivity.image3!!.setImageDrawable(drawable)
            }
        } else {
            // Stepping right from 40 wraps to suit01.
            activity.j = 1
            val drawable = activity.resources.getDrawable(
                activity.resources.getIdentifier(
                    "suit0" + activity.j.toString(),
                    "drawable", activity.packageName
                )
            )
            CamActivity.image3!!.setImageDrawable(drawable)
        }
    }
}
