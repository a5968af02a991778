/*
 * Runs a full-screen activity with two sections that swap when either of two header rows is
 * clicked. One section holds a two-tab TabLayout kept in step with a ViewPager of SuitPager pages.
 * The other holds a ViewPager whose pages are FragmentOnlinesuit1 instances. Tab selection moves
 * the pager through onTabSelected, and swiping the pager selects the matching tab. The window
 * flags are set before setContentView, and helper methods can delete the app cache directory
 * recursively.
 */
package com.PeldaTro.AnarkaliDress.Suits.ForWomen

import android.content.Context
import android.graphics.PixelFormat
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout

import java.io.File
import java.util.ArrayList

/**
 * Implements the tab listener itself so that onCreate can register the activity directly with the
 * TabLayout.
 */
class offSuitActivity : AppCompatActivity(), TabLayout.OnTabSelectedListener {

    private lateinit var imgBack: LinearLayout
    var tab2: TabLayout? = null
    lateinit var tabLayout: TabLayout
    var mSwipeRefreshLayout: SwipeRefreshLayout? = null
    private lateinit var offlinedata: RelativeLayout
    private lateinit var onlinedata: RelativeLayout
    private lateinit var suitPager: ViewPager
    private lateinit var offtext: TextView
    private lateinit var montext: TextView
    private lateinit var offarw: ImageView
    private lateinit var onarw: ImageView
    private lateinit var offl: LinearLayout
    private lateinit var onl: LinearLayout
    private val mRecyclerViewItems2: List<Any> = ArrayList()
    private var m_Recycler5: RecyclerView? = null
    private lateinit var onlinePager: ViewPager
    private var bg_ofline2: bgs_ofline_applovin? = null
    private var menustckbg: newMovie? = null
    private var countDownTimer: CountDownTimer? = null
    private val timerMilliseconds1: Long = 700

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFormat(PixelFormat.TRANSLUCENT)
        // requestWindowFeature only works before content is set, so it and the window flags have
        // to come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        val fullScreen = WindowManager.LayoutParams.FLAG_FULLSCREEN
        window.setFlags(fullScreen, fullScreen)
        setContentView(R.layout.my_suititems)

        initComponent()
        onlinedata = findViewById(R.id.onlinedata)
        offlinedata = findViewById(R.id.offlinedata)
        // Starts on the section inside offlinedata, matching the header colours set below.
        offlinedata.visibility = View.VISIBLE
        onlinedata.visibility = View.GONE
        offtext = findViewById(R.id.offtext)
        montext = findViewById(R.id.montext)
        offarw = findViewById(R.id.offarw)
        onarw = findViewById(R.id.onarw)
        offl = findViewById(R.id.off)
        onl = findViewById(R.id.on)
        offtext.setTextColor(resources.getColor(R.color.textmenu))
        montext.setTextColor(resources.getColor(R.color.black))



        tabLayout = findViewById(R.id.tabLayout)
        tabLayout.addTab(tabLayout.newTab().setText("Anarkali Dress"))
        tabLayout.addTab(tabLayout.newTab().setText("Salwarkameez"))
        tabLayout.setSelectedTabIndicatorColor(resources.getColor(R.color.textmenu))
        tabLayout.setSelectedTabIndicatorHeight(8)
        tabLayout.setTabTextColors(
            resources.getColor(R.color.black),
            resources.getColor(R.color.textmenu)
        )
        // The listener is attached only at the end of onCreate, so this selection does not call
        // onTabSelected.
        tabLayout.getTabAt(0)!!.select()


        suitPager = findViewById(R.id.pager)
        onlinePager = findViewById(R.id.view_pager)
        // Passing 1 makes getCount return 1, so the second pager shows a single page.
        val onlineAdapter = ViewPagerAdapter(supportFragmentManager, 1)
        onlinePager.setAdapter(onlineAdapter)

        // Mirrors the onl handler: both swap the same text colours, arrows and section visibility,
        // so a change to one must be made to the other.
        offl.setOnClickListener {
            offtext.setTextColor(resources.getColor(R.color.textmenu))
            montext.setTextColor(resources.getColor(R.color.black))
            offlinedata.visibility = View.VISIBLE
            offarw.visibility = View.VISIBLE
            onarw.visibility = View.INVISIBLE
            onlinedata.visibility = View.GONE
        }

        onl.setOnClickListener {
            offarw.visibility = View.INVISIBLE
            onarw.visibility = View.VISIBLE
            offtext.setTextColor(resources.getColor(R.color.black))
            montext.setTextColor(resources.getColor(R.color.textmenu))
            offlinedata.visibility = View.GONE
            onlinedata.visibility = View.VISIBLE
        }


        // The page count comes from tabCount, which is 2 after the two addTab calls, so every tab
        // has a page.
        val suitAdapter = SuitPager(
            supportFragmentManager,
            tabLayout.tabCount
        )
        suitPager.setAdapter(suitAdapter)
        suitPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Throws if the pager reports a position with no matching tab; suitAdapter receives
                // tabLayout.tabCount, which is 2 here.
                tabLayout.getTabAt(position)!!.select()
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        // Closes the loop between tabs and pages. A swipe selects the tab, which calls
        // setCurrentItem for the page already shown. A tab click moves the pager, whose callback
        // reselects the current tab, which goes to onTabReselected and does nothing.
        tabLayout.setOnTabSelectedListener(this)
    }


    fun initComponent() {
        imgBack = findViewById(R.id.imgBack)
        imgBack.setOnClickListener{finish()}
    }

    /**
     * These calls only ask the runtime to finalize and collect, and they give no guarantee that
     * memory is freed.
     */
    fun freeMemory() {
        System.runFinalization()
        Runtime.getRuntime().gc()
        System.gc()
    }

    /**
     * Any exception from the deletion is swallowed, and the Boolean result of deleteDir is
     * dropped, so callers cannot tell whether it worked.
     */
    fun deleteCache(context: Context) {
        try {
            val dir = context.cacheDir
            deleteDir(dir)
        } catch (e: Exception) {
        }
    }

    /**
     * Deletes depth first because File.delete fails on a non-empty directory. For a directory
     * holding a.txt and sub/b.txt, it deletes a.txt, then b.txt, then sub, then the directory
     * itself. It stops and returns false at the first child that fails, leaving the rest in place.
     * Null and paths that do not exist return false.
     */
    fun deleteDir(dir: File?): Boolean {
        if (dir != null && dir.isDirectory) {
            val children = dir.list()
            for (i in children.indices) {
                val success = deleteDir(File(dir, children[i]))
                if (!success) {
                    return false
                }
            }
            return dir.delete()
        } else if (dir != null && dir.isFile) {
            return dir.delete()
        } else {
            return false
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        // Tab positions map one to one onto page indices.
        suitPager.setCurrentItem(tab.position)
    }

    override fun onTabReselected(tab: TabLayout.Tab) {

    }

    override fun onTabUnselected(tab: TabLayout.Tab) {

    }


    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page's fragment reaches the
     * resumed state.
     */
    class ViewPagerAdapter(fm: FragmentManager, noOfItems: Int) :
        FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        // Number of pages shown
        var noOfItems = 0

        init {
            this.noOfItems = noOfItems
        }

        /**
         * Every position receives the same two arguments, so pages differ only by what the
         * fragment does with them.
         */
        override fun getItem(position: Int): Fragment {
            return FragmentOnlinesuit1.newInstance(
                "ORDER BY RAND()",
                "g.image_extension != 'image/gif'"
            )
        }

        override fun getCount(): Int {
            return noOfItems
        }

        /**
         * Every page reports the same title whatever its position.
         */
        override fun getPageTitle(position: Int): String {
            return "Images"
        }
    }
}
