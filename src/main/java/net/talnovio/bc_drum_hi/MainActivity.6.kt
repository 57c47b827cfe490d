package net.talnovio.bc_drum_hi

import android.media.AudioTrack
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import drum.layout.ids.ViewIds

/**
 * Holds one IntArray per drum part, indexed by step. refreshGrid reads steps 0 through 15 from
 * each one, so every pattern must hold at least 16 entries.
 */
class MainActivity : AppCompatActivity() {

    /**
     * Starts at 0 and is set back to 0 in onPause, so whatever it tracks is cleared whenever the
     * activity leaves the foreground.
     */
    var flag = 0

    /**
     * These arrays are lateinit. Reading any of them before it is assigned throws
     * UninitializedPropertyAccessException, so refreshGrid must not run until all seven are set.
     */
    lateinit var kickPattern :  IntArray
    lateinit var snarePattern :  IntArray
    lateinit var hihatPattern :  IntArray
    lateinit var tomPattern :  IntArray
    lateinit var cellsE: IntArray
    lateinit var bassPattern :  IntArray
    lateinit var accentPattern:  IntArray

    lateinit var audioTrack : AudioTrack

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.main, menu)
        // Returning true lets the inflated menu be shown.
        return true
    }
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // Handle item selection
        when (item?.itemId) {

            R.id.man -> {
                openWebsite()
            }
            R.id.pri_pol ->{
                openPrivacyPolicy()
            }
            else -> {
            }
        }
        // Handled and unhandled items both reach super, so the result is whatever the base class
        // reports, not true for the two handled ids.
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()


    }
    override fun onPause() {
        super.onPause()
        // onPause runs both when the activity is only partly covered and before onStop, so the
        // reset happens in either case.
        flag = 0


    }

    override fun onResume() {
        super.onResume()


    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // This runs on every focus gain, not only the first. Returning from the menu, a dialog or
        // another app requests step 1 again.
        if (hasFocus) {
            // The no-argument Handler binds to the looper of the calling thread, here the main
            // thread, so setStepIndex runs on the UI thread about 500 ms later. Nothing removes
            // the posted callback, so it still runs if focus is lost again within that delay.
            Handler().postDelayed({
                setStepIndex(1)
            }, 500)
        }
    }

        // 全ステップのセル画像を各パートのパターン配列から更新する
        fun refreshGrid() {

            // View ids map to parts by prefix and to steps by the two-digit suffix. tva is kick,
            // tv0 snare, tv1 hi-hat, tv2 tom, tv3 cellsE, tv4 bass and tv5 accent, so tv203 shows
            // tomPattern[3]. Each cast throws if the cached view is null or not an ImageView.
            // Every call touches a single view, so the order of the blocks does not matter.
            val tva00 = getCachedView(ViewIds.tva00) as ImageView
            setStepImage(tva00, kickPattern[0])
            val tv000 = getCachedView(ViewIds.tv000) as ImageView
            setStepImage(tv000, snarePattern[0])
            val tv100 = getCachedView(ViewIds.tv100) as ImageView
            setStepImage(tv100, hihatPattern[0])
            val tv200 = getCachedView(ViewIds.tv200) as ImageView
            setStepImage(tv200, tomPattern[0])
            val tv300 = getCachedView(ViewIds.tv300) as ImageView
            setStepImage(tv300, cellsE[0])
            val tv400 = getCachedView(ViewIds.tv400) as ImageView
            setStepImage(tv400, bassPattern[0])
            val tv500 = getCachedView(ViewIds.tv500) as ImageView
            setStepImage(tv500, accentPattern[0])

            val tva01 = getCachedView(ViewIds.tva01) as ImageView
            setStepImage(tva01, kickPattern[1])
            val tv001 = getCachedView(ViewIds.tv001) as ImageView
            setStepImage(tv001, snarePattern[1])
            val tv101 = getCachedView(ViewIds.tv101) as ImageView
            setStepImage(tv101, hihatPattern[1])
            val tv201 = getCachedView(ViewIds.tv201) as ImageView
            setStepImage(tv201, tomPattern[1])
            val tv301 = getCachedView(ViewIds.tv301) as ImageView
            setStepImage(tv301, cellsE[1])
            val tv401 = getCachedView(ViewIds.tv401) as ImageView
            setStepImage(tv401, bassPattern[1])
            val tv501 = getCachedView(ViewIds.tv501) as ImageView
            setStepImage(tv501, accentPattern[1])

            val tva02 = getCachedView(ViewIds.tva02) as ImageView
            setStepImage(tva02, kickPattern[2])
            val tv002 = getCachedView(ViewIds.tv002) as ImageView
            setStepImage(tv002, snarePattern[2])
            val tv102 = getCachedView(ViewIds.tv102) as ImageView
            setStepImage(tv102, hihatPattern[2])
            val tv202 = getCachedView(ViewIds.tv202) as ImageView
            setStepImage(tv202, tomPattern[2])
            val tv302 = getCachedView(ViewIds.tv302) as ImageView
            setStepImage(tv302, cellsE[2])
            val tv402 = getCachedView(ViewIds.tv402) as ImageView
            setStepImage(tv402, bassPattern[2])
            val tv502 = getCachedView(ViewIds.tv502) as ImageView
            setStepImage(tv502, accentPattern[2])

            val tva03 = getCachedView(ViewIds.tva03) as ImageView
            setStepImage(tva03, kickPattern[3])
            val tv003 = getCachedView(ViewIds.tv003) as ImageView
            setStepImage(tv003, snarePattern[3])
            val tv103 = getCachedView(ViewIds.tv103) as ImageView
            setStepImage(tv103, hihatPattern[3])
            val tv203 = getCachedView(ViewIds.tv203) as ImageView
            setStepImage(tv203, tomPattern[3])
            val tv303 = getCachedView(ViewIds.tv303) as ImageView
            setStepImage(tv303, cellsE[3])
            val tv403 = getCachedView(ViewIds.tv403) as ImageView
            setStepImage(tv403, bassPattern[3])
            val tv503 = getCachedView(ViewIds.tv503) as ImageView
            setStepImage(tv503, accentPattern[3])


            val tva04 = getCachedView(ViewIds.tva04) as ImageView
            setStepImage(tva04, kickPattern[4])
            val tv004 = getCachedView(ViewIds.tv004) as ImageView
            setStepImage(tv004, snarePattern[4])
            val tv104 = getCachedView(ViewIds.tv104) as ImageView
            setStepImage(tv104, hihatPattern[4])
            val tv204 = getCachedView(ViewIds.tv204) as ImageView
            setStepImage(tv204, tomPattern[4])
            val tv304 = getCachedView(ViewIds.tv304) as ImageView
            setStepImage(tv304, cellsE[4])
            val tv404 = getCachedView(ViewIds.tv404) as ImageView
            setStepImage(tv404, bassPattern[4])
            val tv504 = getCachedView(ViewIds.tv504) as ImageView
            setStepImage(tv504, accentPattern[4])


            val tva05 = getCachedView(ViewIds.tva05) as ImageView
            setStepImage(tva05, kickPattern[5])
            val tv005 = getCachedView(ViewIds.tv005) as ImageView
            setStepImage(tv005, snarePattern[5])
            val tv105 = getCachedView(ViewIds.tv105) as ImageView
            setStepImage(tv105, hihatPattern[5])
            val tv205 = getCachedView(ViewIds.tv205) as ImageView
            setStepImage(tv205, tomPattern[5])
            val tv305 = getCachedView(ViewIds.tv305) as ImageView
            setStepImage(tv305, cellsE[5])
            val tv405 = getCachedView(ViewIds.tv405) as ImageView
            setStepImage(tv405, bassPattern[5])
            val tv505 = getCachedView(ViewIds.tv505) as ImageView
            setStepImage(tv505, accentPattern[5])


            val tva06 = getCachedView(ViewIds.tva06) as ImageView
            setStepImage(tva06, kickPattern[6])
            val tv006 = getCachedView(ViewIds.tv006) as ImageView
            setStepImage(tv006, snarePattern[6])
            val tv106 = getCachedView(ViewIds.tv106) as ImageView
            setStepImage(tv106, hihatPattern[6])
            val tv206 = getCachedView(ViewIds.tv206) as ImageView
            setStepImage(tv206, tomPattern[6])
            val tv306 = getCachedView(ViewIds.tv306) as ImageView
            setStepImage(tv306, cellsE[6])
            val tv406 = getCachedView(ViewIds.tv406) as ImageView
            setStepImage(tv406, bassPattern[6])
            val tv506 = getCachedView(ViewIds.tv506) as ImageView
            setStepImage(tv506, accentPattern[6])


            val tva07 = getCachedView(ViewIds.tva07) as ImageView
            setStepImage(tva07, kickPattern[7])
            val tv007 = getCachedView(ViewIds.tv007) as ImageView
            setStepImage(tv007, snarePattern[7])
            val tv107 = getCachedView(ViewIds.tv107) as ImageView
            setStepImage(tv107, hihatPattern[7])
            val tv207 = getCachedView(ViewIds.tv207) as ImageView
            setStepImage(tv207, tomPattern[7])
            val tv307 = getCachedView(ViewIds.tv307) as ImageView
            setStepImage(tv307, cellsE[7])
            val tv407 = getCachedView(ViewIds.tv407) as ImageView
            setStepImage(tv407, bassPattern[7])
            val tv507 = getCachedView(ViewIds.tv507) as ImageView
            setStepImage(tv507, accentPattern[7])


            val tva08 = getCachedView(ViewIds.tva08) as ImageView
            setStepImage(tva08, kickPattern[8])
            val tv008 = getCachedView(ViewIds.tv008) as ImageView
            setStepImage(tv008, snarePattern[8])
            val tv108 = getCachedView(ViewIds.tv108) as ImageView
            setStepImage(tv108, hihatPattern[8])
            val tv208 = getCachedView(ViewIds.tv208) as ImageView
            setStepImage(tv208, tomPattern[8])
            val tv308 = getCachedView(ViewIds.tv308) as ImageView
            setStepImage(tv308, cellsE[8])
            val tv408 = getCachedView(ViewIds.tv408) as ImageView
            setStepImage(tv408, bassPattern[8])
            val tv508 = getCachedView(ViewIds.tv508) as ImageView
            setStepImage(tv508, accentPattern[8])


            val tva09 = getCachedView(ViewIds.tva09) as ImageView
            setStepImage(tva09, kickPattern[9])
            val tv009 = getCachedView(ViewIds.tv009) as ImageView
            setStepImage(tv009, snarePattern[9])
            val tv109 = getCachedView(ViewIds.tv109) as ImageView
            setStepImage(tv109, hihatPattern[9])
            val tv209 = getCachedView(ViewIds.tv209) as ImageView
            setStepImage(tv209, tomPattern[9])
            val tv309 = getCachedView(ViewIds.tv309) as ImageView
            setStepImage(tv309, cellsE[9])
            val tv409 = getCachedView(ViewIds.tv409) as ImageView
            setStepImage(tv409, bassPattern[9])
            val tv509 = getCachedView(ViewIds.tv509) as ImageView
            setStepImage(tv509, accentPattern[9])


            val tva10 = getCachedView(ViewIds.tva10) as ImageView
            setStepImage(tva10, kickPattern[10])
            val tv010 = getCachedView(ViewIds.tv010) as ImageView
            setStepImage(tv010, snarePattern[10])
            val tv110 = getCachedView(ViewIds.tv110) as ImageView
            setStepImage(tv110, hihatPattern[10])
            val tv210 = getCachedView(ViewIds.tv210) as ImageView
            setStepImage(tv210, tomPattern[10])
            val tv310 = getCachedView(ViewIds.tv310) as ImageView
            setStepImage(tv310, cellsE[10])
            val tv410 = getCachedView(ViewIds.tv410) as ImageView
            setStepImage(tv410, bassPattern[10])
            val tv510 = getCachedView(ViewIds.tv510) as ImageView
            setStepImage(tv510, accentPattern[10])


            val tva11 = getCachedView(ViewIds.tva11) as ImageView
            setStepImage(tva11, kickPattern[11])
            val tv011 = getCachedView(ViewIds.tv011) as ImageView
            setStepImage(tv011, snarePattern[11])
            val tv111 = getCachedView(ViewIds.tv111) as ImageView
            setStepImage(tv111, hihatPattern[11])
            val tv211 = getCachedView(ViewIds.tv211) as ImageView
            setStepImage(tv211, tomPattern[11])
            val tv311 = getCachedView(ViewIds.tv311) as ImageView
            setStepImage(tv311, cellsE[11])
            val tv411 = getCachedView(ViewIds.tv411) as ImageView
            setStepImage(tv411, bassPattern[11])
            val tv511 = getCachedView(ViewIds.tv511) as ImageView
            setStepImage(tv511, accentPattern[11])


            val tva12 = getCachedView(ViewIds.tva12) as ImageView
            setStepImage(tva12, kickPattern[12])
            val tv012 = getCachedView(ViewIds.tv012) as ImageView
            setStepImage(tv012, snarePattern[12])
            val tv112 = getCachedView(ViewIds.tv112) as ImageView
            setStepImage(tv112, hihatPattern[12])
            val tv212 = getCachedView(ViewIds.tv212) as ImageView
            setStepImage(tv212, tomPattern[12])
            val tv312 = getCachedView(ViewIds.tv312) as ImageView
            setStepImage(tv312, cellsE[12])
            val tv412 = getCachedView(ViewIds.tv412) as ImageView
            setStepImage(tv412, bassPattern[12])
            val tv512 = getCachedView(ViewIds.tv512) as ImageView
            setStepImage(tv512, accentPattern[12])


            val tva13 = getCachedView(ViewIds.tva13) as ImageView
            setStepImage(tva13, kickPattern[13])
            val tv013 = getCachedView(ViewIds.tv013) as ImageView
            setStepImage(tv013, snarePattern[13])
            val tv113 = getCachedView(ViewIds.tv113) as ImageView
            setStepImage(tv113, hihatPattern[13])
            val tv213 = getCachedView(ViewIds.tv213) as ImageView
            setStepImage(tv213, tomPattern[13])
            val tv313 = getCachedView(ViewIds.tv313) as ImageView
            setStepImage(tv313, cellsE[13])
            val tv413 = getCachedView(ViewIds.tv413) as ImageView
            setStepImage(tv413, bassPattern[13])
            val tv513 = getCachedView(ViewIds.tv513) as ImageView
            setStepImage(tv513, accentPattern[13])


            val tva14 = getCachedView(ViewIds.tva14) as ImageView
            setStepImage(tva14, kickPattern[14])
            val tv014 = getCachedView(ViewIds.tv014) as ImageView
            setStepImage(tv014, snarePattern[14])
            val tv114 = getCachedView(ViewIds.tv114) as ImageView
            setStepImage(tv114, hihatPattern[14])
            val tv214 = getCachedView(ViewIds.tv214) as ImageView
            setStepImage(tv214, tomPattern[14])
            val tv314 = getCachedView(ViewIds.tv314) as ImageView
            setStepImage(tv314, cellsE[14])
            val tv414 = getCachedView(ViewIds.tv414) as ImageView
            setStepImage(tv414, bassPattern[14])
            val tv514 = getCachedView(ViewIds.tv514) as ImageView
            setStepImage(tv514, accentPattern[14])


            // Step 15 is the highest index read. A pattern shorter than 16 throws
            // ArrayIndexOutOfBoundsException here or earlier, after the preceding cells have
            // already been updated.
            val tva15 = getCachedView(ViewIds.tva15) as ImageView
            setStepImage(tva15, kickPattern[15])
            val tv015 = getCachedView(ViewIds.tv015) as ImageView
            setStepImage(tv015, snarePattern[15])
            val tv115 = getCachedView(ViewIds.tv115) as ImageView
            setStepImage(tv115, hihatPattern[15])
            val tv215 = getCachedView(ViewIds.tv215) as ImageView
            setStepImage(tv215, tomPattern[15])
            val tv315 = getCachedView(ViewIds.tv315) as ImageView
            setStepImage(tv315, cellsE[15])
            val tv415 = getCachedView(ViewIds.tv415) as ImageView
            setStepImage(tv415, bassPattern[15])
            val tv515 = getCachedView(ViewIds.tv515) as ImageView
            setStepImage(tv515, accentPattern[15])

        }

}
