package net.talnovio.bc_drum_hi

import c.b.k.l
import java.io.InputStream

// Loads named drum samples from the raw resources and copies each into one of the
// sample buffers, chosen by index.
class MainActivity : l() {
    // Öffentliche Byte-Arrays (Sample-Daten)
    var kickBuffer: ByteArray? = null
    /**
     * Slot for index 1. It stays null until loadSample has been called with index 1.
     */
    var sample1: ByteArray? = null
    /**
     * Slot for index 2. It stays null until loadSample has been called with index 2.
     */
    var extraBuffer: ByteArray? = null
    /**
     * Slot for index 3. It stays null until loadSample has been called with index 3. Only its
     * position in the index mapping decides what it holds.
     */
    var outputBuffer: ByteArray? = null


    /**
     * Slot for index 4. Any sample name may be loaded here, not only crash sounds.
     */
    var crashSamples : ByteArray? = null
    /**
     * Slot for index 5. Any sample name may be loaded here, not only ride sounds.
     */
    var rideSamples : ByteArray? = null

    /**
     * Selects a raw resource by name and stores its raw bytes in the slot given by index. Calling
     * it again with the same index replaces that slot's array with a new one, so the last load
     * wins. The bytes are the file contents as stored, with nothing decoded or converted here.
     */
    fun loadSample(name: String,index: Int) {
        // Names must match exactly, case included. Any name not listed, an empty string among
        // them, silently gets the cr78_bassdrum resource instead of failing, so a misspelt name
        // still loads a sample.
        val inputStream: InputStream = when (name) {
            "cr2_tr_808_crash_02" -> resources.openRawResource(R.raw.tr_808_crash_02)
            "bd4_tr_909_bassdrum_04" -> resources.openRawResource(R.raw.tr_909_bassdrum_04)
            "clk_rhythmace_click" -> resources.openRawResource(R.raw.rhythmace_click)
            "tml_r04_tom_l" -> resources.openRawResource(R.raw.drumulator_tom_l)
            "col_r01_conga_l" -> resources.openRawResource(R.raw.hr_16_conga_l)
            "rim_r01_rim" -> resources.openRawResource(R.raw.hr_16_rim)
            "hcl_tr_909_hat_closed" -> resources.openRawResource(R.raw.tr_909_hat_closed)
            "tam_linndrum_tambourine" -> resources.openRawResource(R.raw.linndrum_tambourine)
            "hto_r04_hat_open" -> resources.openRawResource(R.raw.drumulator_hat_open)
            "bdr_linndrum_bassdrum" -> resources.openRawResource(R.raw.linndrum_bassdrum)
            "cab_linndrum_cabasa" -> resources.openRawResource(R.raw.linndrum_cabasa)
            "bd0_r01_bassdrum" -> resources.openRawResource(R.raw.hr_16_bassdrum)
            "rim_tr_808_rimshot" -> resources.openRawResource(R.raw.tr_808_rimshot)
            "bd1_minipops_bassdrum_01" -> resources.openRawResource(R.raw.minipops_bassdrum_01)
            "rim_r04_rim_shot" -> resources.openRawResource(R.raw.drumulator_rim_shot)
            "qu3_t04_quid_03" -> resources.openRawResource(R.raw.cr78_quid_03)
            "tmm_tr_909_tom_m" -> resources.openRawResource(R.raw.tr_909_tom_m)
            "cl2_linndrum_conga_l_02" -> resources.openRawResource(R.raw.linndrum_conga_l_02)
            "com_t04_conga_m" -> resources.openRawResource(R.raw.cr78_conga_m)
            "cr1_tr_808_crash_01" -> resources.openRawResource(R.raw.tr_808_crash_01)
            "rim_tr_909_rimshot" -> resources.openRawResource(R.raw.tr_909_rimshot)
            "bd2_minipops_bassdrum_02" -> resources.openRawResource(R.raw.minipops_bassdrum_02)
            "hcl_tr_808_hat_closed" -> resources.openRawResource(R.raw.tr_808_hat_closed)
            "ch2_linndrum_conga_h_02" -> resources.openRawResource(R.raw.linndrum_conga_h_02)
            "hcl_rhythmace_hat_closed" -> resources.openRawResource(R.raw.rhythmace_hat_closed)
            "wb4_t04_woodblock_04" -> resources.openRawResource(R.raw.cr78_woodblock_04)
            "hc2_minipops_hat_closed_02" -> resources.openRawResource(R.raw.minipops_hat_closed_02)
            "hc1_t04_hat_closed_01" -> resources.openRawResource(R.raw.cr78_hat_closed_01)
            "hop_rhythmace_hat_open" -> resources.openRawResource(R.raw.rhythmace_hat_open)
            "htc_r01_closed_hat" -> resources.openRawResource(R.raw.hr_16_closed_hat)
            "tml_tr_808_tom_l" -> resources.openRawResource(R.raw.tr_808_tom_l)
            "pc1_rhythmace_percussion_01" -> resources.openRawResource(R.raw.rhythmace_percussion_01)
            "hc4_minipops_hat_closed_04" -> resources.openRawResource(R.raw.minipops_hat_closed_04)
            "crh_tr_909_crash" -> resources.openRawResource(R.raw.tr_909_crash)
            "clp_tr_909_clap" -> resources.openRawResource(R.raw.tr_909_clap)
            "tm1_minipops_tom_01" -> resources.openRawResource(R.raw.minipops_tom_01)
            "cl1_linndrum_conga_l_01" -> resources.openRawResource(R.raw.linndrum_conga_l_01)
            "ho4_minipops_hat_open_04" -> resources.openRawResource(R.raw.minipops_hat_open_04)
            "sda_minipops_snaredrum_10" -> resources.openRawResource(R.raw.minipops_snaredrum_10)
            "hc2_linndrum_hat_closed_02" -> resources.openRawResource(R.raw.linndrum_hat_closed_02)
            "hop_linndrum_hat_open" -> resources.openRawResource(R.raw.linndrum_hat_open)
            "rid_linndrum_ride" -> resources.openRawResource(R.raw.linndrum_ride)
            "clp_linndrum_clap" -> resources.openRawResource(R.raw.linndrum_clap)
            "ss2_linndrum_sidestick_02" -> resources.openRawResource(R.raw.linndrum_sidestick_02)
            "coh_r01_conga_h" -> resources.openRawResource(R.raw.hr_16_conga_h)
            "th2_linndrum_tom_h_02" -> resources.openRawResource(R.raw.linndrum_tom_h_02)
            "sd5_minipops_snaredrum_05" -> resources.openRawResource(R.raw.minipops_snaredrum_05)
            "htc_t01_hat_closed" -> resources.openRawResource(R.raw.sk_1_hat_closed)
            "ho1_t04_hat_open_01" -> resources.openRawResource(R.raw.cr78_hat_open_01)
            "tm1_linndrum_tom_m_01" -> resources.openRawResource(R.raw.linndrum_tom_m_01)
            "hc3_linndrum_hat_closed_03" -> resources.openRawResource(R.raw.linndrum_hat_closed_03)
            "bd3_minipops_bassdrum_03" -> resources.openRawResource(R.raw.minipops_bassdrum_03)
            "clv_r01_claves" -> resources.openRawResource(R.raw.hr_16_claves)
            "wb1_t04_woodblock_01" -> resources.openRawResource(R.raw.cr78_woodblock_01)
            "clv_tr_808_claves" -> resources.openRawResource(R.raw.tr_808_claves)
            "sd8_minipops_snaredrum_08" -> resources.openRawResource(R.raw.minipops_snaredrum_08)
            "sd0_t02_snaredrum_01" -> resources.openRawResource(R.raw.vl_1_snaredrum_01)
            "hc3_minipops_hat_closed_03" -> resources.openRawResource(R.raw.minipops_hat_closed_03)
            "ss3_linndrum_sidestick_03" -> resources.openRawResource(R.raw.linndrum_sidestick_03)
            "sd4_minipops_snaredrum_04" -> resources.openRawResource(R.raw.minipops_snaredrum_04)
            "mar_r01_maracas" -> resources.openRawResource(R.raw.hr_16_maracas)
            "hop_tr_909_hat_open" -> resources.openRawResource(R.raw.tr_909_hat_open)
            "hop_tr_808_hat_open" -> resources.openRawResource(R.raw.tr_808_hat_open)
            "tm2_r01_tom_2" -> resources.openRawResource(R.raw.hr_16_tom_2)
            "wb2_t04_woodblock_02" -> resources.openRawResource(R.raw.cr78_woodblock_02)
            "htc_r04_hat_closed" -> resources.openRawResource(R.raw.drumulator_hat_closed)
            "crs_linndrum_crash" -> resources.openRawResource(R.raw.linndrum_crash)
            "sd0_t01_snaredrum" -> resources.openRawResource(R.raw.sk_1_snaredrum)
            "sd9_minipops_snaredrum_09" -> resources.openRawResource(R.raw.minipops_snaredrum_09)
            "sdc_minipops_snaredrum_12" -> resources.openRawResource(R.raw.minipops_snaredrum_12)
            "bd0_t01_bassdrum" -> resources.openRawResource(R.raw.sk_1_bassdrum)
            "sd6_minipops_snaredrum_06" -> resources.openRawResource(R.raw.minipops_snaredrum_06)
            "cla_rhythmace_clave" -> resources.openRawResource(R.raw.rhythmace_clave)
            "hit_t04_hit" -> resources.openRawResource(R.raw.cr78_hit)
            "qu4_t04_quid_04" -> resources.openRawResource(R.raw.cr78_quid_04)
            "hc1_linndrum_hat_closed_01" -> resources.openRawResource(R.raw.linndrum_hat_closed_01)
            "bd1_tr_909_bassdrum_01" -> resources.openRawResource(R.raw.tr_909_bassdrum_01)
            "th1_linndrum_tom_h_01" -> resources.openRawResource(R.raw.linndrum_tom_h_01)
            "wb3_t04_woodblock_03" -> resources.openRawResource(R.raw.cr78_woodblock_03)
            "qu1_t04_quid_01" -> resources.openRawResource(R.raw.cr78_quid_01)
            "bd0_r04_bassdrum" -> resources.openRawResource(R.raw.drumulator_bassdrum)
            "cla_r04_claves" -> resources.openRawResource(R.raw.drumulator_claves)
            "rid_tr_909_hat_ride" -> resources.openRawResource(R.raw.tr_909_hat_open)
            "tl1_linndrum_tom_l_01" -> resources.openRawResource(R.raw.linndrum_tom_l_01)
            "hc1_minipops_hat_closed_01" -> resources.openRawResource(R.raw.minipops_hat_closed_01)
            "bd1_tr_808_bassdrum_01" -> resources.openRawResource(R.raw.tr_808_bassdrum_01)
            "ho2_t04_hat_open_02" -> resources.openRawResource(R.raw.cr78_hat_open_02)
            "pc4_rhythmace_percussion_04" -> resources.openRawResource(R.raw.rhythmace_percussion_04)
            "sdr_tr_909_snaredrum" -> resources.openRawResource(R.raw.tr_909_snaredrum)
            "sd7_minipops_snaredrum_07" -> resources.openRawResource(R.raw.minipops_snaredrum_07)
            "sd3_minipops_snaredrum_03" -> resources.openRawResource(R.raw.minipops_snaredrum_03)
            "tmm_tr_808_tom_m" -> resources.openRawResource(R.raw.tr_808_tom_m)
            "tm2_minipops_tom_02" -> resources.openRawResource(R.raw.minipops_tom_02)
            "bd4_tr_808_bassdrum_04" -> resources.openRawResource(R.raw.tr_808_bassdrum_04)
            "sd2_linndrum_snarderum_02" -> resources.openRawResource(R.raw.linndrum_snarderum_02)
            "cow_tr_808_cowbell" -> resources.openRawResource(R.raw.tr_808_cowbell)
            "bd7_minipops_bassdrum_07" -> resources.openRawResource(R.raw.minipops_bassdrum_07)
            "ch1_linndrum_conga_h_01" -> resources.openRawResource(R.raw.linndrum_conga_h_01)
            "tim_r01_timbale" -> resources.openRawResource(R.raw.hr_16_timbale)
            "hto_r01_open_hat" -> resources.openRawResource(R.raw.hr_16_open_hat)
            "hto_t01_hat_open" -> resources.openRawResource(R.raw.sk_1_hat_open)
            "pc2_rhythmace_percussion_02" -> resources.openRawResource(R.raw.rhythmace_percussion_02)
            "bd6_minipops_bassdrum_06" -> resources.openRawResource(R.raw.minipops_bassdrum_06)
            "sd1_minipops_snaredrum_01" -> resources.openRawResource(R.raw.minipops_snaredrum_01)
            "ago_r01_agogo_bell" -> resources.openRawResource(R.raw.hr_16_agogo_bell)
            "tmh_rhythmace_tom_h" -> resources.openRawResource(R.raw.rhythmace_tom_h)
            "cym_r04_cymbal" -> resources.openRawResource(R.raw.drumulator_cymbal)
            "sdd_minipops_snaredrum_13" -> resources.openRawResource(R.raw.minipops_snaredrum_13)
            "cab_tr_808_cabasa" -> resources.openRawResource(R.raw.tr_808_cabasa)
            "bd1_rhythmace_bassdrum_02" -> resources.openRawResource(R.raw.rhythmace_bassdrum_02)
            "sdb_minipops_snaredrum_11" -> resources.openRawResource(R.raw.minipops_snaredrum_11)
            "wb1_minipops_woodblock_01" -> resources.openRawResource(R.raw.minipops_woodblock_01)
            "qu2_t04_quid_02" -> resources.openRawResource(R.raw.cr78_quid_02)
            "sd0_r04_snaredrum" -> resources.openRawResource(R.raw.drumulator_snaredrum)
            "ss1_linndrum_sidestick_01" -> resources.openRawResource(R.raw.linndrum_sidestick_01)
            "sd2_rhythmace_snaredrum_02" -> resources.openRawResource(R.raw.rhythmace_snaredrum_02)
            "ht0_t02_hi_hat" -> resources.openRawResource(R.raw.vl_1_hi_hat)
            "bd3_tr_808_bassdrum_03" -> resources.openRawResource(R.raw.tr_808_bassdrum_03)
            "cab_r01_cabasa" -> resources.openRawResource(R.raw.hr_16_cabasa)
            "clp_r04_clap" -> resources.openRawResource(R.raw.drumulator_clap)
            "coh_t04_conga_h" -> resources.openRawResource(R.raw.cr78_conga_h)
            "wb2_minipops_woodblock_02" -> resources.openRawResource(R.raw.minipops_woodblock_02)
            "sd2_minipops_snaredrum_02" -> resources.openRawResource(R.raw.minipops_snaredrum_02)
            "sd3_linndrum_snarderum_03" -> resources.openRawResource(R.raw.linndrum_snarderum_03)
            "clp_tr_808_clap" -> resources.openRawResource(R.raw.tr_808_clap)
            "tmh_r04_tom_h" -> resources.openRawResource(R.raw.drumulator_tom_h)
            "tml_t01_tom_l" -> resources.openRawResource(R.raw.sk_1_tom_l)
            "ho3_minipops_hat_open_03" -> resources.openRawResource(R.raw.minipops_hat_open_03)
            "hc2_t04_hat_closed_02" -> resources.openRawResource(R.raw.cr78_hat_closed_02)
            "cow_t04_cowbell" -> resources.openRawResource(R.raw.cr78_cowbell)
            "pc3_rhythmace_percussion_03" -> resources.openRawResource(R.raw.rhythmace_percussion_03)
            "tml_tr_909_tom_l" -> resources.openRawResource(R.raw.tr_909_tom_l)
            "bd5_tr_808_bassdrum_05" -> resources.openRawResource(R.raw.tr_808_bassdrum_05)
            "skr_r01_shaker" -> resources.openRawResource(R.raw.hr_16_shaker)
            "bd4_minipops_bassdrum_04" -> resources.openRawResource(R.raw.minipops_bassdrum_04)
            "wbh_r01_wood_block_h" -> resources.openRawResource(R.raw.hr_16_wood_block_h)
            "tm1_r01_tom_1" -> resources.openRawResource(R.raw.hr_16_tom_1)
            "sdr_tr_808_snaredrum" -> resources.openRawResource(R.raw.tr_808_snaredrum)
            "wbl_r01_wood_block_l" -> resources.openRawResource(R.raw.hr_16_wood_block_l)
            "tri_r01_triangle" -> resources.openRawResource(R.raw.hr_16_triangle)
            "cm1_linndrum_conga_m_01" -> resources.openRawResource(R.raw.linndrum_conga_m_01)
            "bd2_rhythmace_bassdrum_03" -> resources.openRawResource(R.raw.rhythmace_bassdrum_03)
            "sd0_r01_snaredrum" -> resources.openRawResource(R.raw.hr_16_snaredrum)
            "cm2_linndrum_conga_m_02" -> resources.openRawResource(R.raw.linndrum_conga_m_02)
            "tmh_t01_tom_h" -> resources.openRawResource(R.raw.sk_1_tom_h)
            "bd0_t04_bassdrum" -> resources.openRawResource(R.raw.cr78_bassdrum)
            "ho2_minipops_hat_open_02" -> resources.openRawResource(R.raw.minipops_hat_open_02)
            "bd2_tr_808_bassdrum_02" -> resources.openRawResource(R.raw.tr_808_bassdrum_02)
            "tml_rhythmace_tom_l" -> resources.openRawResource(R.raw.rhythmace_tom_l)
            "tam_t04_tambourine" -> resources.openRawResource(R.raw.cr78_tambourine)
            "bd0_t02_bassdrum" -> resources.openRawResource(R.raw.vl_1_bassdrum)
            "sd1_linndrum_snarderum_01" -> resources.openRawResource(R.raw.linndrum_snarderum_01)
            "tmh_tr_909_tom_h" -> resources.openRawResource(R.raw.tr_909_tom_h)
            "bd3_tr_909_bassdrum_03" -> resources.openRawResource(R.raw.tr_909_bassdrum_03)
            "tl2_linndrum_tom_l_02" -> resources.openRawResource(R.raw.linndrum_tom_l_02)
            "clp_r01_clap" -> resources.openRawResource(R.raw.hr_16_clap)
            "bd5_minipops_bassdrum_05" -> resources.openRawResource(R.raw.minipops_bassdrum_05)
            "bd2_tr_909_bassdrum_02" -> resources.openRawResource(R.raw.tr_909_bassdrum_02)
            "bd0_rhythmace_bassdrum_01" -> resources.openRawResource(R.raw.rhythmace_bassdrum_01)
            "tmm_r04_tom_m" -> resources.openRawResource(R.raw.drumulator_tom_m)
            "col_t04_conga_l" -> resources.openRawResource(R.raw.cr78_conga_l)
            "tmh_tr_808_tom_h" -> resources.openRawResource(R.raw.tr_808_tom_h)
            "sd3_rhythmace_snaredrum_03" -> resources.openRawResource(R.raw.rhythmace_snaredrum_03)
            "cow_r04_cowbell" -> resources.openRawResource(R.raw.drumulator_cowbell)
            "sd1_rhythmace_snaredrum_01" -> resources.openRawResource(R.raw.rhythmace_snaredrum_01)
            "ho1_minipops_hat_open_01" -> resources.openRawResource(R.raw.minipops_hat_open_01)
            "cow_linndrum_cowbell" -> resources.openRawResource(R.raw.linndrum_cowbell)
            "sd0_t04_snaredrum" -> resources.openRawResource(R.raw.cr78_snaredrum)
            else -> resources.openRawResource(R.raw.cr78_bassdrum)

        }

        // The index alone picks the target field, whatever sample the name chose. The field names
        // do not limit what a slot holds: index 0 with a hat name puts hat bytes into kickBuffer.
        // Indices outside 0 to 5 match no branch, so the resource is opened, nothing is read, and
        // every buffer keeps its previous value.
        when (index) {
            // Index 0 fills kickBuffer.
            0 -> {
                // The array length is whatever available() reports right after opening, and it is
                // fixed before reading. If that is 0, the array is empty, and the read below
                // returns 0 without touching the stream.
                kickBuffer = ByteArray(inputStream.available())
                // A single read call fills the array from the start of the stream. Its return
                // value, the number of bytes actually read, is not used, so the array length is
                // the only size recorded for this slot.
                inputStream.read(kickBuffer)
            }
            // Index 1 fills sample1, with the same sizing and single read as index 0.
            1 -> {
                sample1 = ByteArray(inputStream.available())
                inputStream.read(sample1)
            }
            // Index 2 fills extraBuffer.
            2 -> {
                extraBuffer = ByteArray(inputStream.available())
                inputStream.read(extraBuffer)
            }
            // Index 3 fills outputBuffer.
            3 -> {
                outputBuffer = ByteArray(inputStream.available())
                inputStream.read(outputBuffer)
            }
            // Index 4 fills crashSamples.
            4 -> {
                crashSamples = ByteArray(inputStream.available())
                inputStream.read(crashSamples)
            }
            // Index 5 fills rideSamples. This is the highest index that stores anything.
            5 -> {
                rideSamples = ByteArray(inputStream.available())
                inputStream.read(rideSamples)
            }
        }
    }

}
