package app.layout.ids

import net.talnovio.bc_drum_hi.R

// The views of activity_main that the code looks up by id: the spinners, then the step grid
// (row tva, rows tv0 to tv5, steps 00 to 15).
object ViewIds {
    const val sp_drumset = R.id.sp_drumset
    const val sp_bpm = R.id.sp_bpm
    const val tv0_t = R.id.tv0_t
    const val tv1_t = R.id.tv1_t
    const val tv2_t = R.id.tv2_t
    const val tv3_t = R.id.tv3_t
    const val tv4_t = R.id.tv4_t
    const val tv5_t = R.id.tv5_t
    const val tva_v = R.id.tva_v
    const val tv0_v = R.id.tv0_v
    const val tv1_v = R.id.tv1_v
    const val tv2_v = R.id.tv2_v
    const val tv3_v = R.id.tv3_v
    const val tv4_v = R.id.tv4_v
    const val tv5_v = R.id.tv5_v
    const val tv0_p = R.id.tv0_p
    const val tv1_p = R.id.tv1_p
    const val tv2_p = R.id.tv2_p
    const val tv3_p = R.id.tv3_p
    const val tv4_p = R.id.tv4_p
    const val tv5_p = R.id.tv5_p

    const val tva00 = R.id.tva00
    const val tva01 = R.id.tva01
    const val tva02 = R.id.tva02
    const val tva03 = R.id.tva03
    const val tva04 = R.id.tva04
    const val tva05 = R.id.tva05
    const val tva06 = R.id.tva06
    const val tva07 = R.id.tva07
    const val tva08 = R.id.tva08
    const val tva09 = R.id.tva09
    const val tva10 = R.id.tva10
    const val tva11 = R.id.tva11
    const val tva12 = R.id.tva12
    const val tva13 = R.id.tva13
    const val tva14 = R.id.tva14
    const val tva15 = R.id.tva15

    const val tv000 = R.id.tv000
    const val tv001 = R.id.tv001
    const val tv002 = R.id.tv002
    const val tv003 = R.id.tv003
    const val tv004 = R.id.tv004
    const val tv005 = R.id.tv005
    const val tv006 = R.id.tv006
    const val tv007 = R.id.tv007
    const val tv008 = R.id.tv008
    const val tv009 = R.id.tv009
    const val tv010 = R.id.tv010
    const val tv011 = R.id.tv011
    const val tv012 = R.id.tv012
    const val tv013 = R.id.tv013
    const val tv014 = R.id.tv014
    const val tv015 = R.id.tv015

    const val tv100 = R.id.tv100
    const val tv101 = R.id.tv101
    const val tv102 = R.id.tv102
    const val tv103 = R.id.tv103
    const val tv104 = R.id.tv104
    const val tv105 = R.id.tv105
    const val tv106 = R.id.tv106
    const val tv107 = R.id.tv107
    const val tv108 = R.id.tv108
    const val tv109 = R.id.tv109
    const val tv110 = R.id.tv110
    const val tv111 = R.id.tv111
    const val tv112 = R.id.tv112
    const val tv113 = R.id.tv113
    const val tv114 = R.id.tv114
    const val tv115 = R.id.tv115

    const val tv200 = R.id.tv200
    const val tv201 = R.id.tv201
    const val tv202 = R.id.tv202
    const val tv203 = R.id.tv203
    const val tv204 = R.id.tv204
    const val tv205 = R.id.tv205
    const val tv206 = R.id.tv206
    const val tv207 = R.id.tv207
    const val tv208 = R.id.tv208
    const val tv209 = R.id.tv209
    const val tv210 = R.id.tv210
    const val tv211 = R.id.tv211
    const val tv212 = R.id.tv212
    const val tv213 = R.id.tv213
    const val tv214 = R.id.tv214
    const val tv215 = R.id.tv215

    const val tv300 = R.id.tv300
    const val tv301 = R.id.tv301
    const val tv302 = R.id.tv302
    const val tv303 = R.id.tv303
    const val tv304 = R.id.tv304
    const val tv305 = R.id.tv305
    const val tv306 = R.id.tv306
    const val tv307 = R.id.tv307
    const val tv308 = R.id.tv308
    const val tv309 = R.id.tv309
    const val tv310 = R.id.tv310
    const val tv311 = R.id.tv311
    const val tv312 = R.id.tv312
    const val tv313 = R.id.tv313
    const val tv314 = R.id.tv314
    const val tv315 = R.id.tv315

    const val tv400 = R.id.tv400
    const val tv401 = R.id.tv401
    const val tv402 = R.id.tv402
    const val tv403 = R.id.tv403
    const val tv404 = R.id.tv404
    const val tv405 = R.id.tv405
    const val tv406 = R.id.tv406
    const val tv407 = R.id.tv407
    const val tv408 = R.id.tv408
    const val tv409 = R.id.tv409
    const val tv410 = R.id.tv410
    const val tv411 = R.id.tv411
    const val tv412 = R.id.tv412
    const val tv413 = R.id.tv413
    const val tv414 = R.id.tv414
    const val tv415 = R.id.tv415

    const val tv500 = R.id.tv500
    const val tv501 = R.id.tv501
    const val tv502 = R.id.tv502
    const val tv503 = R.id.tv503
    const val tv504 = R.id.tv504
    const val tv505 = R.id.tv505
    const val tv506 = R.id.tv506
    const val tv507 = R.id.tv507
    const val tv508 = R.id.tv508
    const val tv509 = R.id.tv509
    const val tv510 = R.id.tv510
    const val tv511 = R.id.tv511
    const val tv512 = R.id.tv512
    const val tv513 = R.id.tv513
    const val tv514 = R.id.tv514
    const val tv515 = R.id.tv515
}
