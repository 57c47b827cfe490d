/*
 * Turns a click on one sequencer cell into a single call on the activity. Each listener is built
 * with a fixed integer index and an untyped activity reference. On every click, onClick casts that
 * reference to MainActivity and fetches one ImageView through getCachedView, using a resource id
 * chosen from the index. It also fetches one of seven pattern objects through a getter and passes
 * the view, the pattern and a step number from 0 to 15 to toggleStep. Indices 0 through 111 cover
 * seven rows of sixteen cells, and the listener keeps no state between clicks beyond its two final
 * fields.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import net.talnovio.bc_drum_hi.MainActivity;
import net.talnovio.bc_drum_hi.R;

/**
 * Both fields are final and set only by the constructor, so one instance always addresses the same
 * cell of the same activity. A separate instance is therefore needed for each cell that should
 * respond to clicks.
 */
public final class DrumPadClickListener
        implements View.OnClickListener {
    /**
     * Selects the cell in onClick. Valid values run from 0 through 111, and they are not assigned
     * row by row, so find the matching case rather than computing row times sixteen plus step. For
     * example, index 23 is kick step 0, not step 3 of the row read through getStepPattern.
     */
    public final int padIndex;
    /**
     * Held as Object and cast to MainActivity on every click. Passing any other type compiles, but
     * it fails with ClassCastException at the first click rather than at construction. As an
     * ordinary field reference it keeps the activity reachable for as long as this listener is
     * reachable.
     */
    public final Object activity;

    /**
     * Android calls this on the UI thread for each click. The switch picks the resource id, the
     * pattern getter and the step number from padIndex, then makes one toggleStep call and
     * returns. The cell touched therefore depends only on padIndex, not on which view reported the
     * click.
     */
    @Override
    public final void onClick(View view) {
        // Each index toggles one cell of one instrument row in the step grid.
        switch (padIndex) {
            // Clap steps 3 through 12 occupy indices 0 through 9, so index n here gives clap step
            // n + 3 with the tv5 id ending in that step. For example, index 4 gives R.id.tv507,
            // getClapPattern and step 7.
            case 0:
            // Locals declared inside a case are scoped to the whole switch block, so every later
            // case reuses activity and imageView by plain assignment. Removing this case or moving
            // its declarations would stop all the other cases from compiling.
            MainActivity activity = (MainActivity) this.activity;
            // The id and the step number passed below must name the same cell: the last two digits
            // of each id equal the step index given in the same case. Changing one without the
            // other would hand toggleStep a view and a step from different cells.
            ImageView imageView = (ImageView) activity.getCachedView(R.id.tv503);
            // The pattern comes from a second cast of the same field, so it belongs to the same
            // activity as the view. The return after each call keeps a click from falling through
            // into the next case and toggling a second cell.
            activity.toggleStep(imageView, ((MainActivity) this.activity).getClapPattern(), 3);
            return;
            case 1:
            activity = (MainActivity) this.activity;
            imageView = (ImageView) activity.getCachedView(R.id.tv504);
            activity.toggleStep(imageView, ((MainActivity) this.activity).getClapPattern(), 4);
            return;
            case 2:
            activity = (MainActivity) this.activity;
            imageView = (ImageView) activity.getCachedView(R.id.tv505);
            activity.toggleStep(imageView, ((MainActivity) this.activity).getClapPattern(), 5);
            return;
            case 3:
            activity = (MainActivity) this.activity;
            imageView = (ImageView) activity.getCachedView(R.id.tv506);
            activity.toggleStep(imageView, ((MainActivity) this.activity).getClapPattern(), 6);
            return;
            case 4:
            activity = (MainActivity) this.activity;
            imageView = (ImageView) activity.getCachedView(R.id.tv507);
            activity.toggleStep(imageView, ((MainActivity) this.activity).getClapPattern(), 7);
            return;
            case 5:
            activity = (MainActivity) this.activity;
            imageView = (ImageView) activity.getCachedView(R.id.tv508);
            activity.toggleStep(imageView, ((MainActivity) this.activity).getClapPattern(), 8);
            return;
            case 6:
            activity = (MainActivity) this.activity;
            imageView = (ImageView) activity.getCachedView(R.id.tv509);
            activity.toggleStep(imageView, ((MainActivity) this.activity).getClapPattern(), 9);
            return;
            case 7:
            activity = (MainActivity) this.activity;
            imageView = (ImageView) activity.getCachedView(R.id.tv510);
            activity.toggleStep(imageView, ((MainActivity) this.activity).getClapPattern(), 10);
            return;
            case 8:
            activity = (MainActivity) this.activity;
            imageView = (ImageView) activity.getCachedView(R.id.tv511);
            activity.toggleStep(imageView, ((MainActivity) this.activity).getClapPattern(), 11);
            return;
            case 9:
            activity = (MainActivity) this.activity;
            imageView = (ImageView) activity.getCachedView(R.id.tv512);
            activity.toggleStep(imageView, ((MainActivity) this.activity).getClapPattern(), 12);
            return;
            // Index 10 breaks the clap run and addresses kick step 9 (tva09 with getKickPattern).
            // The clap row resumes at index 11, so clap steps skip an index here.
            case 10:
            activity = (MainActivity) this.activity;
            imageView = (ImageView) activity.getCachedView(R.id.tva09);
            activity.toggleStep(imageView, ((MainActivity) this.activity).getKickPattern(), 9);
            return;
            // Clap steps 13 through 15 sit at indices 11 to 13, so index n here gives step n + 2.
            // For example, index 12 gives R.id.tv514 and step 14.
            case 11:
            activity = (MainActivity) this.activity;
            imageView = (ImageView) activity.getCachedView(R.id.tv513);
            activity.toggleStep(imageView, ((MainActivity) this.activity).getClapPattern(), 13);
            return;
            case 12:
            activity = (MainActivity) this.activity;
            imageView = (ImageView) activity.getCachedView(R.id.tv514);
            activity.toggleStep(imageView, ((MainActivity) this.activity).getClapPattern(), 14);
            return;
            case 13:
            activity = (MainActivity) this.activity;
            imageView = (ImageView) activity.getCachedView(R.id.tv515);
            activity.toggleStep(imageView, ((MainActivity) this.activity).getClapPattern(), 15);
            return;
            // Indices 14 through 19 are the longest kick run, covering kick steps 10 through 15 in
            // order (index n gives step n - 4). Together with index 10 for step 9, they complete
            // the upper part of the kick row.
            case 14:
            activity = (MainActivity) this.activity;
            imageView = (ImageView) activity.getCachedView(R.id.tva10);
            activity.toggleStep(imageView, ((MainActivity) this.activity).getKickPattern(), 10);
            return;
            case 15:
            activity = (MainActivity) this.activity;
            imageView = (ImageView) activity.getCachedView(R.id.tva11);
            activity.toggleStep(imageView, ((MainActivity) this.activity).getKickPattern(), 11);
            return;
            case 16:
            activity = (MainActivity) this.activity;
            imageView = (ImageView) activity.getCachedView(R.id.tva12);
            activity.toggleStep(imageView, ((MainActivity) this.activity).getKickPattern(), 12);
            return;
            case 17:
            activity = (MainActivity) this.activity;
            imageView = (ImageView) activity.getCachedView(R.id.tva13);
            activity.toggleStep(imageView, ((MainActivity) this.activity).getKickPattern(), 13);
            return;
            case 18:
            activity = (MainActivity) this.activity;
            imageView = (ImageView) activity.getCachedView(R.id.tva14);
            activity.toggleStep(imageView, ((MainActivity) this.activity).getKickPattern(), 14);
            return;
            case 19:
            activity = (MainActivity) this.activity;
            imageView = (ImageView) activity.getCachedView(R.id.tva15);
            activity.toggleStep(imageView, ((MainActivity) this.activity).getKickPattern(), 15);
            return;
            // The row read through getStepPattern uses ids tv000 to tv015. Indices 20 to 22 give
            // steps 0 to 2, and index 23 is taken by a kick cell. Indices 24 to 33 then give steps
            // 3 to 12, and 35 to 37 give steps 13 to 15.
            case 20:
            activity = (MainActivity) this.activity;
            imageView = (ImageView) activity.getCachedView(R.id.tv000);
            activity.toggleStep(imageView, ((MainActivity) this.activity).getStepPattern(), 0);
            return;
            case 21:
            activity = (MainActivity) this.activity;
            imageView = (ImageView) activity.getCachedView(R.id.tv001);
            activity.toggleStep(imageView, ((MainActivity) this.activity).getStepPattern(), 1);
            return;
            case 22:
            activity = (MainActivity) this.activity;
            imageView = (ImageView) activity.getCachedView(R.id.tv002);
            activity.toggleStep(imageView, ((MainActivity) this.activity).getStepPattern(), 2);
            return;
            // Kick steps 0 through 8 sit at every eleventh index from here: 23, 34, 45, 56, 67,
            // 78, 89, 100 and 111. Index 23 + 11k gives kick step k, which is why the other rows
            // skip exactly these indices.
            case 23:
            activity = (MainActivity) this.activity;
            imageView = (ImageView) activity.getCachedView(R.id.tva00);
            activity.toggleStep(imageView, ((MainActivity) this.activity).getKickPattern(), 0);
            return;
            // Step 3 of this row follows the kick cell at index 23. From here up to index 33,
            // index n gives step n - 21, so 24 gives step 3 and 33 gives step 12.
            case 24:
            activity = (MainActivity) this.activity;
            imageView = (ImageView) activity.getCachedView(R.id.tv003);
            activity.toggleStep(imageView, ((MainActivity) this.activity).getStepPattern(), 3);
            return;
            case 25:
            activity = (MainActivity) this.activity;
            imageView = (ImageView) activity.getCachedView(R.id.tv004);
            activity.toggleStep(imageView, ((MainActivity) this.activity).getStepPattern(), 4);
            return;
            case 26:
            activity = (MainActivity) this.activity;
            imageView = (ImageView) activity.getCachedView(R.id.tv005);
            activity.toggleStep(imageView, ((MainActivity) this.activity).getStepPattern(), 5);
            return;
            case 27:
            activity = (MainActivity) this.activity;
            imageView = (ImageView) activity.getCachedView(R.id.tv006);
            activity.toggleStep(imageView, ((MainActivity) this.activity).getStepPattern(), 6);
            return;
            case 28:
            activity = (MainActivity) this.activity;
            imageView = (ImageView) activity.getCachedView(R.id.tv007);
            activity.toggleStep(imageView, ((MainActivity) this.activity).getStepPattern(), 7);
            return;
            case 29:
            activity = (MainActivity) this.activity;
            imageView = (ImageView) activity.getCachedView(R.id.tv008);
            activity.toggleStep(imageView, ((MainActivity) this.activity).getStepPattern(), 8);
            return;
            case 30:
            activity = (MainActivity) this.activity;
            imageView = (ImageView) activity.getCachedView(R.id.tv009);
            activity.toggleStep(imageView, ((MainActivity) this.activity).getStepPattern(), 9);
            return;
            case 31:
            activity = (MainActivity) this.activity;
            imageView = (ImageView) activity.getCachedView(R.id.tv010);
            activity.toggleStep(imageView, ((MainActivity) this.activity).getStepPattern(), 10);
            return;
            case 32:
            activity = (MainActivity) this.activity;
            imageView = (ImageView) activity.getCachedView(R.id.tv011);
            activity.toggleStep(imageView, ((MainActivity) this.activity).getStepPattern(), 11);
            return;
            case 33:
            activity = (MainActivity) this.activity;
            imageView = (ImageView) activity.getCachedView(R.id.tv012);
            activity.toggleStep(imageView, ((MainActivity) this.activity).getStepPattern(), 12);
            return;
            // Kick step 1 (23 + 11) interrupts this row again. The row resumes at index 35 with
            // step 13, so indices 35 to 37 give step n - 22.
            case 34:
            activity = (MainActivity) this.activity;
            imageView = (ImageView) activity.getCachedView(R.id.tva01);
            activity.toggleStep(imageView, ((MainActivity) this.activity).getKickPattern(), 1);
            return;
            case 35:
            activity = (MainActivity) this.activity;
            imageView = (ImageView) activity.getCachedView(R.id.tv013);
            activity.toggleStep(imageView, ((MainActivity) this.activity).getStepPattern(), 13);
            return;
            case 36:
            activity = (MainActivity) this.activity;
            imageView = (ImageView) activity.getCachedView(R.id.tv014);
            activity.toggleStep(imageView, ((MainActivity) this.activity).getStepPattern(), 14);
            return;
            case 37:
            activity = (MainActivity) this.activity;
            imageView = (ImageView) activity.getCachedView(R.id.tv015);
            activity.toggleStep(imageView, ((MainActivity) this.activity).getStepPattern(), 15);
            return;
            // The hihat row uses getHihatPattern and ids tv100 to tv115. Indices 38 to 44 give
            // steps 0 to 6 (step n - 38). After the kick cell at 45, indices 46 to 54 give steps 7
            // to 15 (step n - 39).
            case 38:
            activity = (MainActivity) this.activity;
            imageView = (ImageView) activity.getCachedView(R.id.tv100);
            activity.toggleStep(imageView, ((MainActivity) this.activity).getHihatPattern(), 0);
            return;
            case 39:
            activity = (MainActivity) this.activity;
            imageView = (ImageView) activity.getCachedView(R.id.tv101);
            activity.toggleStep(imageView, ((MainActivity) this.activity).getHihatPattern(), 1);
            return;
            case 40:
            activity = (MainActivity) this.activity;
            imageView = (ImageView) activity.getCachedView(R.id.tv102);
            activity.toggleStep(imageView, ((MainActivity) this.activity).getHihatPattern(), 2);
            return;
            case 41:
            activity = (MainActivity) this.activity;
            imageView = (ImageView) activity.getCachedView(R.id.tv103);
            activity.toggleStep(imageView, ((MainActivity) this.activity).getHihatPattern(), 3);
            return;
            case 42:
            activity = (MainActivity) this.activity;
            imageView = (ImageView) activity.getCachedView(R.id.tv104);
            activity.toggleStep(imageView, ((MainActivity) this.activity).getHihatPattern(), 4);
            return;
            case 43:
            activity = (MainActivity) this.activity;
            imageView = (ImageView) activity.getCachedView(R.id.tv105);
            activity.toggleStep(imageView, ((MainActivity) this.activity).getHihatPattern(), 5);
            return;
            case 44:
            activity = (MainActivity) this.activity;
            imageView = (ImageView) activity.getCachedView(R.id.tv106);
            activity.toggleStep(imageView, ((MainActivity) this.activity).getHihatPattern(), 6);
            return;
            // Kick step 2 (23 + 2 × 11), the third index in the every-eleventh kick sequence. It
            // sits between hihat steps 6 and 7.
            case 45:
            activity = (MainActivity) this.activity;
            imageView = (ImageView) activity.getCachedView(R.id.tva02);
            activity.toggleStep(imageView, ((MainActivity) this.activity).getKickPattern(), 2);
            return;
            case 46:
            activity = (MainActivity) this.activity;
            imageView = (ImageView) activity.getCachedView(R.id.tv107);
            activity.toggleStep(imageView, ((MainActivity) this.activity).getHihatPattern(), 7);
            return;
            case 47:
            activity = (MainActivity) this.activity;
            imageView = (ImageView) activity.getCachedView(R.id.tv108);
            activity.toggleStep(imageView, ((MainActivity) this.activity).getHihatPattern(), 8);
            return;
            case 48:
            activity = (MainActivity) this.activity;
            imageView = (ImageView) activity.getCachedView(R.id.tv109);
            activity.toggleStep(imageView, ((MainActivity) this.activity).getHihatPattern(), 9);
            return;
            case 49:
            activity = (MainActivity) this.activity;
            imageView = (ImageView) activity.getCachedView(R.id.tv110);
            activity.toggleStep(imageView, ((MainActivity) this.activity).getHihatPattern(), 10);
            return;
            case 50:
            activity = (MainActivity) this.activity;
            imageView = (ImageView) activity.getCachedView(R.id.tv111);
            activity.toggleStep(imageView, ((MainActivity) this.activity).getHihatPattern(), 11);
            return;
            case 51:
            activity = (MainActivity) this.activity;
            imageView = (ImageView) activity.getCachedView(R.id.tv112);
            activity.toggleStep(imageView, ((MainActivity) this.activity).getHihatPattern(), 12);
            return;
            case 52:
            activity = (MainActivity) this.activity;
            imageView = (ImageView) activity.getCachedView(R.id.tv113);
            activity.toggleStep(imageView, ((MainActivity) this.activity).getHihatPattern(), 13);
            return;
            case 53:
            activity = (MainActivity) this.activity;
            imageView = (ImageView) activity.getCachedView(R.id.tv114);
            activity.toggleStep(imageView, ((MainActivity) this.activity).getHihatPattern(), 14);
            return;
            case 54:
            activity = (MainActivity) this.activity;
            imageView = (ImageView) activity.getCachedView(R.id.tv115);
            activity.toggleStep(imageView, ((MainActivity) this.activity).getHihatPattern(), 15);
            return;
            // The tom row uses getTomPattern and ids tv200 to tv215. Step 0 is index 55 alone,
            // steps 1 to 10 are indices 57 to 66 (n - 56), and steps 11 to 15 are indices 68 to 72
            // (n - 57). Kick cells sit at 56 and 67 in between.
            case 55:
            activity = (MainActivity) this.activity;
            imageView = (ImageView) activity.getCachedView(R.id.tv200);
            activity.toggleStep(imageView, ((MainActivity) this.activity).getTomPattern(), 0);
            return;
            // Kick step 3 (23 + 3 × 11) splits the tom row after its first cell.
            case 56:
            activity = (MainActivity) this.activity;
            imageView = (ImageView) activity.getCachedView(R.id.tva03);
            activity.toggleStep(imageView, ((MainActivity) this.activity).getKickPattern(), 3);
            return;
            case 57:
            activity = (MainActivity) this.activity;
            imageView = (ImageView) activity.getCachedView(R.id.tv201);
            activity.toggleStep(imageView, ((MainActivity) this.activity).getTomPattern(), 1);
            return;
            case 58:
            activity = (MainActivity) this.activity;
            imageView = (ImageView) activity.getCachedView(R.id.tv202);
            activity.toggleStep(imageView, ((MainActivity) this.activity).getTomPattern(), 2);
            return;
            case 59:
            activity = (MainActivity) this.activity;
            imageView = (ImageView) activity.getCachedView(R.id.tv203);
            activity.toggleStep(imageView, ((MainActivity) this.activity).getTomPattern(), 3);
            return;
            case 60:
            activity = (MainActivity) this.activity;
            imageView = (ImageView) activity.getCachedView(R.id.tv204);
            activity.toggleStep(imageView, ((MainActivity) this.activity).getTomPattern(), 4);
            return;
            case 61:
            activity = (MainActivity) this.activity;
            imageView = (ImageView) activity.getCachedView(R.id.tv205);
            activity.toggleStep(imageView, ((MainActivity) this.activity).getTomPattern(), 5);
            return;
            case 62:
            activity = (MainActivity) this.activity;
            imageView = (ImageView) activity.getCachedView(R.id.tv206);
            activity.toggleStep(imageView, ((MainActivity) this.activity).getTomPattern(), 6);
            return;
            case 63:
            activity = (MainActivity) this.activity;
            imageView = (ImageView) activity.getCachedView(R.id.tv207);
            activity.toggleStep(imageView, ((MainActivity) this.activity).getTomPattern(), 7);
            return;
            case 64:
            activity = (MainActivity) this.activity;
            imageView = (ImageView) activity.getCachedView(R.id.tv208);
            activity.toggleStep(imageView, ((MainActivity) this.activity).getTomPattern(), 8);
            return;
            case 65:
            activity = (MainActivity) this.activity;
            imageView = (ImageView) activity.getCachedView(R.id.tv209);
            activity.toggleStep(imageView, ((MainActivity) this.activity).getTomPattern(), 9);
            return;
            case 66:
            activity = (MainActivity) this.activity;
            imageView = (ImageView) activity.getCachedView(R.id.tv210);
            activity.toggleStep(imageView, ((MainActivity) this.activity).getTomPattern(), 10);
            return;
            // Kick step 4 (23 + 4 × 11) falls between tom steps 10 and 11.
            case 67:
            activity = (MainActivity) this.activity;
            imageView = (ImageView) activity.getCachedView(R.id.tva04);
            activity.toggleStep(imageView, ((MainActivity) this.activity).getKickPattern(), 4);
            return;
            case 68:
            activity = (MainActivity) this.activity;
            imageView = (ImageView) activity.getCachedView(R.id.tv211);
            activity.toggleStep(imageView, ((MainActivity) this.activity).getTomPattern(), 11);
            return;
            case 69:
            activity = (MainActivity) this.activity;
            imageView = (ImageView) activity.getCachedView(R.id.tv212);
            activity.toggleStep(imageView, ((MainActivity) this.activity).getTomPattern(), 12);
            return;
            case 70:
            activity = (MainActivity) this.activity;
            imageView = (ImageView) activity.getCachedView(R.id.tv213);
            activity.toggleStep(imageView, ((MainActivity) this.activity).getTomPattern(), 13);
            return;
            case 71:
            activity = (MainActivity) this.activity;
            imageView = (ImageView) activity.getCachedView(R.id.tv214);
            activity.toggleStep(imageView, ((MainActivity) this.activity).getTomPattern(), 14);
            return;
            case 72:
            activity = (MainActivity) this.activity;
            imageView = (ImageView) activity.getCachedView(R.id.tv215);
            activity.toggleStep(imageView, ((MainActivity) this.activity).getTomPattern(), 15);
            return;
            // The crash row uses getCrashPattern and ids tv300 to tv315. Indices 73 to 77 give
            // steps 0 to 4 (n - 73), and 79 to 88 give steps 5 to 14 (n - 74). Step 15 sits alone
            // at index 90.
            case 73:
            activity = (MainActivity) this.activity;
            imageView = (ImageView) activity.getCachedView(R.id.tv300);
            activity.toggleStep(imageView, ((MainActivity) this.activity).getCrashPattern(), 0);
            return;
            case 74:
            activity = (MainActivity) this.activity;
            imageView = (ImageView) activity.getCachedView(R.id.tv301);
            activity.toggleStep(imageView, ((MainActivity) this.activity).getCrashPattern(), 1);
            return;
            case 75:
            activity = (MainActivity) this.activity;
            imageView = (ImageView) activity.getCachedView(R.id.tv302);
            activity.toggleStep(imageView, ((MainActivity) this.activity).getCrashPattern(), 2);
            return;
            case 76:
            activity = (MainActivity) this.activity;
            imageView = (ImageView) activity.getCachedView(R.id.tv303);
            activity.toggleStep(imageView, ((MainActivity) this.activity).getCrashPattern(), 3);
            return;
            case 77:
            activity = (MainActivity) this.activity;
            imageView = (ImageView) activity.getCachedView(R.id.tv304);
            activity.toggleStep(imageView, ((MainActivity) this.activity).getCrashPattern(), 4);
            return;
            // Kick step 5 (23 + 5 × 11) falls between crash steps 4 and 5.
            case 78:
            activity = (MainActivity) this.activity;
            imageView = (ImageView) activity.getCachedView(R.id.tva05);
            activity.toggleStep(imageView, ((MainActivity) this.activity).getKickPattern(), 5);
            return;
            case 79:
            activity = (MainActivity) this.activity;
            imageView = (ImageView) activity.getCachedView(R.id.tv305);
            activity.toggleStep(imageView, ((MainActivity) this.activity).getCrashPattern(), 5);
            return;
            case 80:
            activity = (MainActivity) this.activity;
            imageView = (ImageView) activity.getCachedView(R.id.tv306);
            activity.toggleStep(imageView, ((MainActivity) this.activity).getCrashPattern(), 6);
            return;
            case 81:
            activity = (MainActivity) this.activity;
            imageView = (ImageView) activity.getCachedView(R.id.tv307);
            activity.toggleStep(imageView, ((MainActivity) this.activity).getCrashPattern(), 7);
            return;
            case 82:
            activity = (MainActivity) this.activity;
            imageView = (ImageView) activity.getCachedView(R.id.tv308);
            activity.toggleStep(imageView, ((MainActivity) this.activity).getCrashPattern(), 8);
            return;
            case 83:
            activity = (MainActivity) this.activity;
            imageView = (ImageView) activity.getCachedView(R.id.tv309);
            activity.toggleStep(imageView, ((MainActivity) this.activity).getCrashPattern(), 9);
            return;
            case 84:
            activity = (MainActivity) this.activity;
            imageView = (ImageView) activity.getCachedView(R.id.tv310);
            activity.toggleStep(imageView, ((MainActivity) this.activity).getCrashPattern(), 10);
            return;
            case 85:
            activity = (MainActivity) this.activity;
            imageView = (ImageView) activity.getCachedView(R.id.tv311);
            activity.toggleStep(imageView, ((MainActivity) this.activity).getCrashPattern(), 11);
            return;
            case 86:
            activity = (MainActivity) this.activity;
            imageView = (ImageView) activity.getCachedView(R.id.tv312);
            activity.toggleStep(imageView, ((MainActivity) this.activity).getCrashPattern(), 12);
            return;
            case 87:
            activity = (MainActivity) this.activity;
            imageView = (ImageView) activity.getCachedView(R.id.tv313);
            activity.toggleStep(imageView, ((MainActivity) this.activity).getCrashPattern(), 13);
            return;
            case 88:
            activity = (MainActivity) this.activity;
            imageView = (ImageView) activity.getCachedView(R.id.tv314);
            activity.toggleStep(imageView, ((MainActivity) this.activity).getCrashPattern(), 14);
            return;
            // Kick step 6 (23 + 6 × 11) separates crash step 14 at index 88 from crash step 15 at
            // index 90.
            case 89:
            activity = (MainActivity) this.activity;
            imageView = (ImageView) activity.getCachedView(R.id.tva06);
            activity.toggleStep(imageView, ((MainActivity) this.activity).getKickPattern(), 6);
            return;
            case 90:
            activity = (MainActivity) this.activity;
            imageView = (ImageView) activity.getCachedView(R.id.tv315);
            activity.toggleStep(imageView, ((MainActivity) this.activity).getCrashPattern(), 15);
            return;
            // The ride row uses getRidePattern and ids tv400 to tv415. Indices 91 to 99 give steps
            // 0 to 8 (n - 91). After the kick cell at 100, indices 101 to 107 give steps 9 to 15
            // (n - 92).
            case 91:
            activity = (MainActivity) this.activity;
            imageView = (ImageView) activity.getCachedView(R.id.tv400);
            activity.toggleStep(imageView, ((MainActivity) this.activity).getRidePattern(), 0);
            return;
            case 92:
            activity = (MainActivity) this.activity;
            imageView = (ImageView) activity.getCachedView(R.id.tv401);
            activity.toggleStep(imageView, ((MainActivity) this.activity).getRidePattern(), 1);
            return;
            case 93:
            activity = (MainActivity) this.activity;
            imageView = (ImageView) activity.getCachedView(R.id.tv402);
            activity.toggleStep(imageView, ((MainActivity) this.activity).getRidePattern(), 2);
            return;
            case 94:
            activity = (MainActivity) this.activity;
            imageView = (ImageView) activity.getCachedView(R.id.tv403);
            activity.toggleStep(imageView, ((MainActivity) this.activity).getRidePattern(), 3);
            return;
            case 95:
            activity = (MainActivity) this.activity;
            imageView = (ImageView) activity.getCachedView(R.id.tv404);
            activity.toggleStep(imageView, ((MainActivity) this.activity).getRidePattern(), 4);
            return;
            case 96:
            activity = (MainActivity) this.activity;
            imageView = (ImageView) activity.getCachedView(R.id.tv405);
            activity.toggleStep(imageView, ((MainActivity) this.activity).getRidePattern(), 5);
            return;
            case 97:
            activity = (MainActivity) this.activity;
            imageView = (ImageView) activity.getCachedView(R.id.tv406);
            activity.toggleStep(imageView, ((MainActivity) this.activity).getRidePattern(), 6);
            return;
            case 98:
            activity = (MainActivity) this.activity;
            imageView = (ImageView) activity.getCachedView(R.id.tv407);
            activity.toggleStep(imageView, ((MainActivity) this.activity).getRidePattern(), 7);
            return;
            case 99:
            activity = (MainActivity) this.activity;
            imageView = (ImageView) activity.getCachedView(R.id.tv408);
            activity.toggleStep(imageView, ((MainActivity) this.activity).getRidePattern(), 8);
            return;
            // Kick step 7 (23 + 7 × 11) falls inside the ride row, between ride steps 8 and 9.
            case 100:
            activity = (MainActivity) this.activity;
            imageView = (ImageView) activity.getCachedView(R.id.tva07);
            activity.toggleStep(imageView, ((MainActivity) this.activity).getKickPattern(), 7);
            return;
            case 101:
            activity = (MainActivity) this.activity;
            imageView = (ImageView) activity.getCachedView(R.id.tv409);
            activity.toggleStep(imageView, ((MainActivity) this.activity).getRidePattern(), 9);
            return;
            case 102:
            activity = (MainActivity) this.activity;
            imageView = (ImageView) activity.getCachedView(R.id.tv410);
            activity.toggleStep(imageView, ((MainActivity) this.activity).getRidePattern(), 10);
            return;
            case 103:
            activity = (MainActivity) this.activity;
            imageView = (ImageView) activity.getCachedView(R.id.tv411);
            activity.toggleStep(imageView, ((MainActivity) this.activity).getRidePattern(), 11);
            return;
            case 104:
            activity = (MainActivity) this.activity;
            imageView = (ImageView) activity.getCachedView(R.id.tv412);
            activity.toggleStep(imageView, ((MainActivity) this.activity).getRidePattern(), 12);
            return;
            case 105:
            activity = (MainActivity) this.activity;
            imageView = (ImageView) activity.getCachedView(R.id.tv413);
            activity.toggleStep(imageView, ((MainActivity) this.activity).getRidePattern(), 13);
            return;
            case 106:
            activity = (MainActivity) this.activity;
            imageView = (ImageView) activity.getCachedView(R.id.tv414);
            activity.toggleStep(imageView, ((MainActivity) this.activity).getRidePattern(), 14);
            return;
            case 107:
            activity = (MainActivity) this.activity;
            imageView = (ImageView) activity.getCachedView(R.id.tv415);
            activity.toggleStep(imageView, ((MainActivity) this.activity).getRidePattern(), 15);
            return;
            // Clap steps 0 to 2 come last in index order, at indices 108 to 110 (step n - 108).
            // The rest of the clap row is at indices 0 to 9 and 11 to 13, so a full clap row needs
            // all three ranges.
            case 108:
            activity = (MainActivity) this.activity;
            imageView = (ImageView) activity.getCachedView(R.id.tv500);
            activity.toggleStep(imageView, ((MainActivity) this.activity).getClapPattern(), 0);
            return;
            case 109:
            activity = (MainActivity) this.activity;
            imageView = (ImageView) activity.getCachedView(R.id.tv501);
            activity.toggleStep(imageView, ((MainActivity) this.activity).getClapPattern(), 1);
            return;
            case 110:
            activity = (MainActivity) this.activity;
            imageView = (ImageView) activity.getCachedView(R.id.tv502);
            activity.toggleStep(imageView, ((MainActivity) this.activity).getClapPattern(), 2);
            return;
            // This is the highest valid index: kick step 8 (23 + 8 × 11). Adding cells means
            // adding cases past 111, each with an id paired to its own step number; otherwise the
            // new index reaches the default below.
            case 111:
            activity = (MainActivity) this.activity;
            imageView = (ImageView) activity.getCachedView(R.id.tva08);
            activity.toggleStep(imageView, ((MainActivity) this.activity).getKickPattern(), 8);
            return;
            // Any padIndex below 0 or above 111 lands here and raises a NullPointerException,
            // because throwing a null reference does that. The error surfaces only on the click,
            // not when the listener is created, and no toggleStep call is made.
            default:
            throw null;
        }
    }

    /**
     * Neither argument is checked for range or type. A bad index or an object that is not a
     * MainActivity is accepted here and fails only later inside onClick, through the default
     * branch or the cast.
     */
    public DrumPadClickListener(int padIndex, Object activity) {
        this.padIndex = padIndex;
        this.activity = activity;
    }
}
