package net.talnovio.bc_drum_hi

import c.b.k.l
import kotlinx.android.synthetic.main.activity_main.*

class MainActivity : l() {

    /** STEP HIGHLIGHT FUNCTION ===================================================================================================================================================
     *   - Dims the column of the previous step and fully shows the column of step i
     */


    fun updateStepAlphas(i: Int) {
        // Only the column just before i is dimmed, so the highlight stays correct only when i
        // advances by one on each call and wraps from 15 back to 0. A skipped or repeated step
        // leaves earlier columns at full alpha, because nothing else is reset here. Any i outside
        // 0..15 matches no branch and changes nothing.
        when (i) {
            // Step 0 wraps around. Its previous step is 15, so the column ending in 15 is dimmed
            // to 0.6 before column 00 is raised to 1.
            0 -> {
                tvt15.alpha = 0.6f; tva15.alpha = 0.6f; tv015.alpha = 0.6f; tv115.alpha = 0.6f; tv215.alpha = 0.6f;tv315.alpha = 0.6f; tv415.alpha = 0.6f; tv515.alpha = 0.6f; tvt00.alpha = 1f; tva00.alpha = 1f; tv000.alpha = 1f; tv100.alpha = 1f; tv200.alpha = 1f;tv300.alpha = 1f; tv400.alpha = 1f; tv500.alpha = 1f;}

            // Each column is eight views (tvt, tva and tv0 through tv5) that share the two-digit
            // step suffix. For i = 1, the eight views ending in 00 go to 0.6 and the eight ending
            // in 01 go to 1.
            1 -> {
                tvt00.alpha = 0.6f; tva00.alpha = 0.6f; tv000.alpha = 0.6f; tv100.alpha = 0.6f; tv200.alpha = 0.6f;tv300.alpha = 0.6f; tv400.alpha = 0.6f; tv500.alpha = 0.6f; tvt01.alpha = 1f; tva01.alpha = 1f; tv001.alpha = 1f; tv101.alpha = 1f; tv201.alpha = 1f;tv301.alpha = 1f; tv401.alpha = 1f; tv501.alpha = 1f;}

            2 -> {
                tvt01.alpha = 0.6f; tva01.alpha = 0.6f; tv001.alpha = 0.6f; tv101.alpha = 0.6f; tv201.alpha = 0.6f;tv301.alpha = 0.6f; tv401.alpha = 0.6f; tv501.alpha = 0.6f; tvt02.alpha = 1f; tva02.alpha = 1f; tv002.alpha = 1f; tv102.alpha = 1f; tv202.alpha = 1f;tv302.alpha = 1f; tv402.alpha = 1f; tv502.alpha = 1f;}

            3 -> {
                tvt02.alpha = 0.6f; tva02.alpha = 0.6f; tv002.alpha = 0.6f; tv102.alpha = 0.6f; tv202.alpha = 0.6f;tv302.alpha = 0.6f; tv402.alpha = 0.6f; tv502.alpha = 0.6f; tvt03.alpha = 1f; tva03.alpha = 1f; tv003.alpha = 1f; tv103.alpha = 1f; tv203.alpha = 1f;tv303.alpha = 1f; tv403.alpha = 1f; tv503.alpha = 1f;}

            4 -> {
                tvt03.alpha = 0.6f; tva03.alpha = 0.6f; tv003.alpha = 0.6f; tv103.alpha = 0.6f; tv203.alpha = 0.6f;tv303.alpha = 0.6f; tv403.alpha = 0.6f; tv503.alpha = 0.6f; tvt04.alpha = 1f; tva04.alpha = 1f; tv004.alpha = 1f; tv104.alpha = 1f; tv204.alpha = 1f;tv304.alpha = 1f; tv404.alpha = 1f; tv504.alpha = 1f;}

            5 -> {
                tvt04.alpha = 0.6f; tva04.alpha = 0.6f; tv004.alpha = 0.6f; tv104.alpha = 0.6f; tv204.alpha = 0.6f;tv304.alpha = 0.6f; tv404.alpha = 0.6f; tv504.alpha = 0.6f; tvt05.alpha = 1f; tva05.alpha = 1f; tv005.alpha = 1f; tv105.alpha = 1f; tv205.alpha = 1f;tv305.alpha = 1f; tv405.alpha = 1f; tv505.alpha = 1f;}

            6 -> {
                tvt05.alpha = 0.6f; tva05.alpha = 0.6f; tv005.alpha = 0.6f; tv105.alpha = 0.6f; tv205.alpha = 0.6f;tv305.alpha = 0.6f; tv405.alpha = 0.6f; tv505.alpha = 0.6f; tvt06.alpha = 1f; tva06.alpha = 1f; tv006.alpha = 1f; tv106.alpha = 1f; tv206.alpha = 1f;tv306.alpha = 1f; tv406.alpha = 1f; tv506.alpha = 1f;}

            7 -> {
                tvt06.alpha = 0.6f; tva06.alpha = 0.6f; tv006.alpha = 0.6f; tv106.alpha = 0.6f; tv206.alpha = 0.6f;tv306.alpha = 0.6f; tv406.alpha = 0.6f; tv506.alpha = 0.6f; tvt07.alpha = 1f; tva07.alpha = 1f; tv007.alpha = 1f; tv107.alpha = 1f; tv207.alpha = 1f;tv307.alpha = 1f; tv407.alpha = 1f; tv507.alpha = 1f;}

            8 -> {
                tvt07.alpha = 0.6f; tva07.alpha = 0.6f; tv007.alpha = 0.6f; tv107.alpha = 0.6f; tv207.alpha = 0.6f;tv307.alpha = 0.6f; tv407.alpha = 0.6f; tv507.alpha = 0.6f; tvt08.alpha = 1f; tva08.alpha = 1f; tv008.alpha = 1f; tv108.alpha = 1f; tv208.alpha = 1f;tv308.alpha = 1f; tv408.alpha = 1f; tv508.alpha = 1f;}

            9 -> {
                tvt08.alpha = 0.6f; tva08.alpha = 0.6f; tv008.alpha = 0.6f; tv108.alpha = 0.6f; tv208.alpha = 0.6f;tv308.alpha = 0.6f; tv408.alpha = 0.6f; tv508.alpha = 0.6f; tvt09.alpha = 1f; tva09.alpha = 1f; tv009.alpha = 1f; tv109.alpha = 1f; tv209.alpha = 1f;tv309.alpha = 1f; tv409.alpha = 1f; tv509.alpha = 1f;}

            10 -> {
                tvt09.alpha = 0.6f; tva09.alpha = 0.6f; tv009.alpha = 0.6f; tv109.alpha = 0.6f; tv209.alpha = 0.6f;tv309.alpha = 0.6f; tv409.alpha = 0.6f; tv509.alpha = 0.6f; tvt10.alpha = 1f; tva10.alpha = 1f; tv010.alpha = 1f; tv110.alpha = 1f; tv210.alpha = 1f;tv310.alpha = 1f; tv410.alpha = 1f; tv510.alpha = 1f;}

            11 -> {
                tvt10.alpha = 0.6f; tva10.alpha = 0.6f; tv010.alpha = 0.6f; tv110.alpha = 0.6f; tv210.alpha = 0.6f;tv310.alpha = 0.6f; tv410.alpha = 0.6f; tv510.alpha = 0.6f; tvt11.alpha = 1f; tva11.alpha = 1f; tv011.alpha = 1f; tv111.alpha = 1f; tv211.alpha = 1f;tv311.alpha = 1f; tv411.alpha = 1f; tv511.alpha = 1f;}

            12 -> {
                tvt11.alpha = 0.6f; tva11.alpha = 0.6f; tv011.alpha = 0.6f; tv111.alpha = 0.6f; tv211.alpha = 0.6f;tv311.alpha = 0.6f; tv411.alpha = 0.6f; tv511.alpha = 0.6f; tvt12.alpha = 1f; tva12.alpha = 1f; tv012.alpha = 1f; tv112.alpha = 1f; tv212.alpha = 1f;tv312.alpha = 1f; tv412.alpha = 1f; tv512.alpha = 1f;}

            13 -> {
                tvt12.alpha = 0.6f; tva12.alpha = 0.6f; tv012.alpha = 0.6f; tv112.alpha = 0.6f; tv212.alpha = 0.6f;tv312.alpha = 0.6f; tv412.alpha = 0.6f; tv512.alpha = 0.6f; tvt13.alpha = 1f; tva13.alpha = 1f; tv013.alpha = 1f; tv113.alpha = 1f; tv213.alpha = 1f;tv313.alpha = 1f; tv413.alpha = 1f; tv513.alpha = 1f;}

            14 -> {
                tvt13.alpha = 0.6f; tva13.alpha = 0.6f; tv013.alpha = 0.6f; tv113.alpha = 0.6f; tv213.alpha = 0.6f;tv313.alpha = 0.6f; tv413.alpha = 0.6f; tv513.alpha = 0.6f; tvt14.alpha = 1f; tva14.alpha = 1f; tv014.alpha = 1f; tv114.alpha = 1f; tv214.alpha = 1f;tv314.alpha = 1f; tv414.alpha = 1f; tv514.alpha = 1f;}

            // This is the last step of the 16-step cycle. Column 15 stays at full alpha until the
            // next call with 0 dims it.
            15 -> {
                tvt14.alpha = 0.6f; tva14.alpha = 0.6f; tv014.alpha = 0.6f; tv114.alpha = 0.6f; tv214.alpha = 0.6f;tv314.alpha = 0.6f; tv414.alpha = 0.6f; tv514.alpha = 0.6f; tvt15.alpha = 1f; tva15.alpha = 1f; tv015.alpha = 1f; tv115.alpha = 1f; tv215.alpha = 1f;tv315.alpha = 1f; tv415.alpha = 1f; tv515.alpha = 1f;}

        }
    }

}
