/*
 * Drives the new-window flow through its screens as a user would: the size form starts the split
 * screen, where the sheet is cut into panes; the drag screen gives panes types and doors and
 * saves; and the settings screen stores the row for the current customer. Each screen is built
 * with Robolectric from the Intent the previous one started, so later tests replay the earlier
 * steps through the helpers. Panes are read from the static DragDropItem.getItems() list that
 * these screens share, and are compared as sorted "x,y,w,h" strings so their order does not
 * matter.
 */
package com.dalvavia.pvcmobile.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.DragEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.dalvavia.pvcmobile.R;
import com.dalvavia.pvcmobile.ResideMenu.WindowListFragment;
import com.dalvavia.pvcmobile.database.WindowDbAdapter;
import com.dalvavia.pvcmobile.pricing.DragDropItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowToast;

/** Jobs 8-11: a new window's size, split, types and settings, as the user goes through them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NewWindowJobsTest {

    /**
     * Runs every task queued on the main looper, so posted work such as toasts has finished before
     * the next assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks, then idles, so the result of the click can be checked at once.
     */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    private static void type(Activity a, int id, String text) {
        EditText field = a.findViewById(id);
        field.setText(text);
        // Also makes the field the activity's current focus, as tapping into it would.
        shadowOf(a).setCurrentFocus(field);
    }

    private static void assertToast(Activity a, int res) {
        assertEquals(a.getString(res), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Doubles print with a decimal part, so g(0, 500, 1200, 1000) is "0.0,500.0,1200.0,1000.0".
     */
    private static String g(double x, double y, double w, double h) {
        return x + "," + y + "," + w + "," + h;
    }

    private static List<String> pieces() {
        List<String> out = new ArrayList<>();
        for (DragDropItem it : DragDropItem.getItems()) {
            out.add(g(it.getPositionX(), it.getPositionY(), it.getWidth(), it.getHeight()));
        }
        // Sorted so the comparison ignores the order of the list.
        Collections.sort(out);
        return out;
    }

    private static List<String> sorted(String... s) {
        List<String> out = new ArrayList<>(List.of(s));
        Collections.sort(out);
        return out;
    }

    private static DragDropItem item(double x, double y) {
        for (DragDropItem it : DragDropItem.getItems()) {
            // Exact equality is enough here because every position in these tests is a whole
            // number, which a double holds exactly.
            if (it.getPositionX() == x && it.getPositionY() == y) return it;
        }
        throw new AssertionError("no piece at " + x + "," + y);
    }

    private static List<CheckBox> shownBagBoxes(Activity a) {
        ViewGroup bag = a.findViewById(R.id.bagProfili);
        List<CheckBox> out = new ArrayList<>();
        for (int i = 0; i < bag.getChildCount(); i++) {
            // Hidden boxes stay children of bagProfili, so only the visible ones are counted;
            // every child is expected to be a CheckBox.
            if (bag.getChildAt(i).getVisibility() == View.VISIBLE) out.add((CheckBox) bag.getChildAt(i));
        }
        return out;
    }

    /**
     * Fills the three size-form fields with the given strings and presses create; the activity is
     * returned so a test can check its toast or next Intent.
     */
    private static PencereOlusturActivity sizeScreen(String en, String boy, String name) {
        PencereOlusturActivity a = Robolectric.buildActivity(PencereOlusturActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.txtEnBilgisi)).setText(en);
        ((EditText) a.findViewById(R.id.txtBoyBilgisi)).setText(boy);
        ((EditText) a.findViewById(R.id.txtIsimBilgisi)).setText(name);
        click(a, R.id.btnOlustur);
        return a;
    }

    private static PencereBolActivity splitScreen() {
        Intent next = shadowOf(sizeScreen("1200", "1500", "Salon")).getNextStartedActivity();
        PencereBolActivity a = Robolectric.buildActivity(PencereBolActivity.class, next).setup().get();
        // Idles so work posted during setup has run before the split screen is used.
        idle();
        return a;
    }

    /** Height cut at -1000 (500), then width cut at 800: four panes, 2700 of profile used. */
    private static PencereBolActivity splitFour() {
        PencereBolActivity a = splitScreen();
        // Fields and buttons pair crosswise: btnBoydanBol reads txtEndenBol and btnEndenBol reads
        // txtBoydanBol, as job9's toasts show.
        type(a, R.id.txtEndenBol, "-1000");
        click(a, R.id.btnBoydanBol);
        type(a, R.id.txtBoydanBol, "800");
        // The 2700 is 1200 for the full-width cut, plus 500 and 1000 for the vertical cut through
        // each row.
        click(a, R.id.btnEndenBol);
        return a;
    }

    /**
     * Leaving either size empty shows alanlari_bos_birakma and starts nothing; an empty name is
     * allowed, and all three values are passed on as the typed strings.
     */
    @Test
    public void job8_widthAndHeightStartTheSplitScreen() {
        PencereOlusturActivity a = sizeScreen("", "1500", "Salon");
        assertToast(a, R.string.alanlari_bos_birakma);
        assertNull(shadowOf(a).getNextStartedActivity());
        a = sizeScreen("1200", "", "Salon");
        assertToast(a, R.string.alanlari_bos_birakma);
        assertNull(shadowOf(a).getNextStartedActivity());

        Intent next = shadowOf(sizeScreen("1200", "1500", "")).getNextStartedActivity();
        assertEquals(PencereBolActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1200", next.getStringExtra("pen"));
        assertEquals("1500", next.getStringExtra("pboy"));
        assertEquals("", next.getStringExtra("pname"));
    }

    /**
     * Walks the cutting rules on one whole 1200x1500 sheet: rejected inputs, a full-width cut, a
     * cut through both rows, a cut inside the lower row, the profile length used, the bag box, and
     * undo on a fresh screen.
     */
    @Test
    public void job9_wholeSheetThenWholeRowAndColumnCutsWithLabelsAndBagProfile() {
        PencereBolActivity a = splitScreen();
        View preview = a.findViewById(R.id.layout_preview);
        assertTrue(preview.getWidth() > 0 && preview.getHeight() > 0);
        assertEquals(List.of(g(0, 0, 1200, 1500)), pieces());
        View whole = DragDropItem.getItems().get(0).getLayout();
        // The whole sheet's view fills the preview, to within one pixel of rounding.
        assertEquals(preview.getWidth(), whole.getLayoutParams().width, 1);
        assertEquals(preview.getHeight(), whole.getLayoutParams().height, 1);
        // Labels show sizes as doubles, so 1200 reads "1200.0".
        assertEquals("1200.0", ((TextView) whole.findViewById(R.id.ic_pencere_en)).getText().toString());
        assertEquals("1500.0", ((TextView) whole.findViewById(R.id.ic_pencere_boy)).getText().toString());

        click(a, R.id.btnBoydanBol);
        assertToast(a, R.string.en_giriniz);
        click(a, R.id.btnEndenBol);
        assertToast(a, R.string.boy_giriniz);
        // A lone "." or "-" counts as no value: it gives the same toast as empty text and adds no
        // piece.
        type(a, R.id.txtEndenBol, ".");
        click(a, R.id.btnBoydanBol);
        assertToast(a, R.string.en_giriniz);
        type(a, R.id.txtBoydanBol, "-");
        click(a, R.id.btnEndenBol);
        assertToast(a, R.string.boy_giriniz);
        assertEquals(1, DragDropItem.getItems().size());

        // 500 from the top splits the sheet into rows 500 and 1000 tall; the cut adds its length,
        // the full 1200 width, and the field is cleared.
        type(a, R.id.txtEndenBol, "500");
        click(a, R.id.btnBoydanBol);
        assertEquals(sorted(g(0, 0, 1200, 500), g(0, 500, 1200, 1000)), pieces());
        assertEquals(1200, a.usedLength, 0);
        assertEquals("", ((EditText) a.findViewById(R.id.txtEndenBol)).getText().toString());
        assertTrue(shownBagBoxes(a).isEmpty());

        // A negative value counts from the far edge: -400 cuts at 1200 - 400 = 800 through both
        // rows, adding the two row heights 500 + 1000.
        type(a, R.id.txtBoydanBol, "-400");
        click(a, R.id.btnEndenBol);
        assertEquals(sorted(g(0, 0, 800, 500), g(800, 0, 400, 500), g(0, 500, 800, 1000),
                g(800, 500, 400, 1000)), pieces());
        assertEquals(1200 + 500 + 1000, a.usedLength, 0);
        View lower = item(800, 500).getLayout();
        assertEquals("400.0", ((TextView) lower.findViewById(R.id.ic_pencere_en)).getText().toString());
        assertEquals("1000.0", ((TextView) lower.findViewById(R.id.ic_pencere_boy)).getText().toString());
        // The 400 wide pane is a third of 1200, so its view is a third of the preview width.
        assertEquals((int) (preview.getWidth() / 3.0), lower.getLayoutParams().width, 1);
        // 1200 from the top lies inside the lower row only, so both of its panes split into 700
        // and 300; the cut adds their widths 800 + 400, for 3900.
        type(a, R.id.txtEndenBol, "1200");
        click(a, R.id.btnBoydanBol);
        assertEquals(sorted(g(0, 0, 800, 500), g(800, 0, 400, 500), g(0, 500, 800, 700), g(0, 1200, 800, 300),
                g(800, 500, 400, 700), g(800, 1200, 400, 300)), pieces());
        assertEquals(2700 + 800 + 400, a.usedLength, 0);

        // One box now shows, placed at the 800 cut converted to screen pixels by the zoom, less
        // 20.
        List<CheckBox> boxes = shownBagBoxes(a);
        assertEquals(1, boxes.size());
        assertEquals((int) (800 * DragDropItem.getZoomX()) - 20,
                ((ViewGroup.MarginLayoutParams) boxes.get(0).getLayoutParams()).leftMargin);
        boxes.get(0).performClick();
        assertToast(a, R.string.bag_profili_olusturuldu);

        // A new split screen starts the shared list over with the whole sheet; undo with nothing
        // done shows geri_alamazsiniz and changes nothing.
        PencereBolActivity fresh = splitScreen();
        click(fresh, R.id.btnGeriAl);
        assertToast(fresh, R.string.geri_alamazsiniz);
        assertEquals(List.of(g(0, 0, 1200, 1500)), pieces());
    }

    @Test
    public void job9_selectSplitDeleteUndoClearAndNext() {
        // Tapping a pane toggles its selection, and the delete button follows it: shown, hidden,
        // shown.
        PencereBolActivity a = splitFour();
        View sil = a.findViewById(R.id.btnPencereSil);
        View lowerLeft = item(0, 500).getLayout();
        lowerLeft.performClick();
        assertEquals(View.VISIBLE, sil.getVisibility());
        lowerLeft.performClick();
        assertEquals(View.INVISIBLE, sil.getVisibility());
        lowerLeft.performClick();
        assertEquals(View.VISIBLE, sil.getVisibility());

        // With the lower-left pane selected, a cut applies to that pane alone: 1000 is refused
        // with gecerli_alanda_degil, and nothing changes.
        type(a, R.id.txtEndenBol, "1000");
        click(a, R.id.btnBoydanBol);
        assertToast(a, R.string.gecerli_alanda_degil);
        assertEquals(4, DragDropItem.getItems().size());
        // -200 splits only the selected pane, at 1300, into parts 800 and 200 tall, while the
        // lower-right pane stays 1000 tall; the cut adds the pane's 800 width.
        type(a, R.id.txtEndenBol, "-200");
        click(a, R.id.btnBoydanBol);
        assertEquals(sorted(g(0, 0, 800, 500), g(800, 0, 400, 500), g(0, 500, 800, 800),
                g(0, 1300, 800, 200), g(800, 500, 400, 1000)), pieces());
        assertEquals(2700 + 800, a.usedLength, 0);

        // Cutting the top-right pane 100 in from its left edge makes a piece at x 900 and adds the
        // pane's 500 height.
        item(800, 0).getLayout().performClick();
        type(a, R.id.txtBoydanBol, "100");
        click(a, R.id.btnEndenBol);
        assertEquals(2700 + 800 + 500, a.usedLength, 0);
        assertEquals(6, DragDropItem.getItems().size());
        // Deleting the selected piece leaves five and hides the delete button again.
        item(900, 0).getLayout().performClick();
        click(a, R.id.btnPencereSil);
        assertEquals(5, DragDropItem.getItems().size());
        assertEquals(View.INVISIBLE, sil.getVisibility());

        // Undo steps back one action at a time: first the deletion, then the 100 cut, which
        // restores the five panes and 3500 of profile.
        click(a, R.id.btnGeriAl);
        assertEquals(6, DragDropItem.getItems().size());
        click(a, R.id.btnGeriAl);
        assertEquals(sorted(g(0, 0, 800, 500), g(800, 0, 400, 500), g(0, 500, 800, 800),
                g(0, 1300, 800, 200), g(800, 500, 400, 1000)), pieces());
        assertEquals(3500, a.usedLength, 0);
        assertEquals(1, shownBagBoxes(a).size());

        // Next passes the sizes on as doubles, unlike the size form's strings.
        click(a, R.id.btnIleri);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SurukleBirakActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3500, next.getDoubleExtra("pToplamCerceve", -1), 0);
        assertEquals(1200, next.getDoubleExtra("pen", -1), 0);
        assertEquals(1500, next.getDoubleExtra("pboy", -1), 0);
        assertEquals("Salon", next.getStringExtra("pname"));

        // Clear returns to the whole sheet, with no profile used and no bag boxes.
        click(a, R.id.btnTemizle);
        assertEquals(List.of(g(0, 0, 1200, 1500)), pieces());
        assertEquals(0, a.usedLength, 0);
        assertTrue(shownBagBoxes(a).isEmpty());
    }

    /**
     * Presses next on the split screen and builds the drag screen from the Intent it started.
     */
    private static SurukleBirakActivity dragScreen(PencereBolActivity split) {
        click(split, R.id.btnIleri);
        Intent next = shadowOf(split).getNextStartedActivity();
        return Robolectric.buildActivity(SurukleBirakActivity.class, next).setup().get();
    }

    /**
     * Finds, among the image views of editWindow's children, the one whose tag equals the piece's
     * index as text.
     */
    private static ImageView pane(SurukleBirakActivity a, double x, double y) {
        String tag = String.valueOf(item(x, y).getIndex());
        for (int i = 0; i < a.editWindow.getChildCount(); i++) {
            View img = a.editWindow.getChildAt(i).findViewById(R.id.image);
            if (img != null && tag.equals(String.valueOf(img.getTag()))) return (ImageView) img;
        }
        throw new AssertionError("no pane " + tag);
    }

    /**
     * Long-clicks the palette item, then sends the pane one drop event carrying the palette's tag
     * as plain text; no drag start or enter events are sent.
     */
    private static void drop(SurukleBirakActivity a, int paletteId, ImageView pane) {
        View palette = a.findViewById(paletteId);
        palette.performLongClick();
        ClipData clip = ClipData.newPlainText("TAG", palette.getTag().toString());
        pane.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DROP)
                .setClipData(clip).build());
    }

    private static void assertTotals(SurukleBirakActivity a, double sash, double door, double frame) {
        assertEquals(sash, a.totalWidth, 0);
        assertEquals(door, a.doorTotal, 0);
        assertEquals(frame, a.totalFrame, 0);
    }

    /**
     * Gives the four split panes types and follows the totals: openings add to totalWidth, doors
     * to doorTotal, and a door across two panes also takes their shared cut out of totalFrame.
     */
    @Test
    public void job10_typesDoorsRemoveMarbleAndSave() throws Exception {
        // The saved window is filed under this static customer id, which comes back as pen_mid.
        WindowListFragment.customerId = 7;
        PencereBolActivity split = splitFour();
        shownBagBoxes(split).get(0).performClick();
        // Screen x of the ticked bag box, expected later in the saved position string.
        int bagPos = (int) (800 * DragDropItem.getZoomX()) - 20;
        SurukleBirakActivity a = dragScreen(split);
        ImageView topLeft = pane(a, 0, 0), topRight = pane(a, 800, 0);
        ImageView lowLeft = pane(a, 0, 500), lowRight = pane(a, 800, 500);
        // The frame total starts as the 2700 of profile used on the split screen.
        assertTotals(a, 0, 0, 2700);

        // A screen cannot go on an empty pane, so the name stays empty.
        drop(a, R.id.sineklik, topLeft);
        assertToast(a, R.string.bos_pencereye_sineklik_koyamazsiniz);
        assertEquals("", item(0, 0).getDragDropItemName());
        // SAGDAN on the 800x500 pane adds its perimeter, 2 * 500 + 2 * 800 = 2600, to the sash
        // total.
        drop(a, R.id.sagdan, topLeft);
        assertEquals("SAGDAN", item(0, 0).getDragDropItemName());
        assertEquals(R.drawable.sagdan_mavili, shadowOf(topLeft.getDrawable()).getCreatedFromResId());
        assertTotals(a, 2 * 500 + 2 * 800, 0, 2700);
        // Adding a screen only renames the pane and swaps its picture; the totals stay the same.
        drop(a, R.id.sineklik, topLeft);
        assertEquals("SAGDAN_SINEKLIK", item(0, 0).getDragDropItemName());
        assertEquals(R.drawable.sagdan_sineklik, shadowOf(topLeft.getDrawable()).getCreatedFromResId());
        assertTotals(a, 2600, 0, 2700);

        // IKILI on the 800x1000 pane adds twice its width plus four times its height, 1600 + 4000.
        drop(a, R.id.ikili, lowLeft);
        assertTotals(a, 2600 + 2 * 800 + 4 * 1000, 0, 2700);
        drop(a, R.id.sineklik, lowLeft);
        assertTotals(a, 2600 + 2 * 800 + 4 * 1000, 0, 2700);
        // While the pane holds IKILI_SINEKLIK, the door button gives kapi_yapabilirsiniz and
        // leaves the name unchanged.
        lowLeft.performClick();
        click(a, R.id.btnKapiYap);
        assertToast(a, R.string.kapi_yapabilirsiniz);
        assertEquals("IKILI_SINEKLIK", item(0, 500).getDragDropItemName());
        // Remove clears the pane's type and picture, takes its 5600 back off the sash total, and
        // hides itself.
        click(a, R.id.btnKaldir);
        assertEquals("", item(0, 500).getDragDropItemName());
        assertNull(lowLeft.getDrawable());
        assertTotals(a, 2600, 0, 2700);
        assertEquals(View.INVISIBLE, a.findViewById(R.id.btnKaldir).getVisibility());

        // On the now empty pane, the door button makes TEK_KAPI and adds the perimeter 2 * 1000 +
        // 2 * 800 = 3600 to doorTotal.
        lowLeft.performClick();
        click(a, R.id.btnKapiYap);
        assertEquals("TEK_KAPI", item(0, 500).getDragDropItemName());
        assertTotals(a, 2600, 2 * 1000 + 2 * 800, 2700);

        // With three panes selected the door button hides; deselecting top-left leaves the two
        // right panes and shows it again.
        topRight.performClick();
        lowRight.performClick();
        topLeft.performClick();
        assertEquals(View.INVISIBLE, a.findViewById(R.id.btnKapiYap).getVisibility());
        topLeft.performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.btnKapiYap).getVisibility());
        // A door across the stacked right panes makes UST_KAPI above and ALT_KAPI below, adds 1400
        // and 2800 to doorTotal for 7800, drops the 400 long cut between them from the frame, and
        // clears the selection.
        click(a, R.id.btnKapiYap);
        assertEquals("UST_KAPI", item(800, 0).getDragDropItemName());
        assertEquals("ALT_KAPI", item(800, 500).getDragDropItemName());
        assertTotals(a, 2600, 3600 + (2 * 500 + 400) + (2 * 1000 + 2 * 400), 2700 - 400);
        assertTrue(a.checkItems.isEmpty());
        // Removing both doors gives those amounts back, since making the door again over frosted
        // glass lands on the same totals, now with _BUZLUCAM names.
        topRight.performClick();
        lowRight.performClick();
        click(a, R.id.btnKaldir);
        drop(a, R.id.buzlucam, topRight);
        drop(a, R.id.buzlucam, lowRight);
        topRight.performClick();
        lowRight.performClick();
        click(a, R.id.btnKapiYap);
        assertEquals("UST_KAPI_BUZLUCAM", item(800, 0).getDragDropItemName());
        assertEquals("ALT_KAPI_BUZLUCAM", item(800, 500).getDragDropItemName());
        assertTotals(a, 2600, 3600 + (2 * 500 + 400) + (2 * 1000 + 2 * 400), 2700 - 400);

        // Tapping the last child of editWindow creates the marble, as the toast confirms.
        a.editWindow.getChildAt(a.editWindow.getChildCount() - 1).performClick();
        assertToast(a, R.string.mermer_olusturuldu);
        click(a, R.id.btnKaydet);
        assertToast(a, R.string.pencere_eklendi);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PencereAyarlarActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(7, next.getIntExtra("pen_mid", -1));
        assertEquals("Salon", next.getStringExtra("pen_name"));
        assertEquals(1200, next.getDoubleExtra("pen_en", -1), 0);
        assertEquals(1500, next.getDoubleExtra("pen_boy", -1), 0);
        // The saved frame total is the 2300 inside plus the outer perimeter 2 * (1200 + 1500) =
        // 5400, for 7700.
        assertEquals(2300 + 2 * (1200 + 1500), next.getDoubleExtra("pen_toplam_cerceve", -1), 0);
        assertEquals(2600, next.getDoubleExtra("pen_toplam_kanat", -1), 0);
        assertEquals(7800, next.getDoubleExtra("pen_toplam_kapı_kanat", -1), 0);
        // The marble length equals the 1200 window width.
        assertEquals(1200, next.getDoubleExtra("pen_mermer_uzunlugu", -1), 0);
        // Bag positions are stored as doubles, each followed by '_'.
        assertEquals((double) bagPos + "_", next.getStringExtra("pen_bag_profil_pozisyonlari"));
        assertTrue(next.getByteArrayExtra("pen_image").length > 0);
        // pen_infos is a JSON array holding one object per pane, with its geometry and final name.
        JSONArray panes = new JSONArray(next.getStringExtra("pen_infos"));
        assertEquals(4, panes.length());
        List<String> named = new ArrayList<>();
        for (int i = 0; i < panes.length(); i++) {
            named.add(panes.getJSONObject(i).getDouble("pPositionX") + ","
                    + panes.getJSONObject(i).getDouble("pPositionY") + ","
                    + panes.getJSONObject(i).getDouble("pWidth") + ","
                    + panes.getJSONObject(i).getDouble("pHeight") + ","
                    + panes.getJSONObject(i).getString("pDragDropItemName"));
        }
        assertEquals(sorted(g(0, 0, 800, 500) + ",SAGDAN_SINEKLIK", g(800, 0, 400, 500) + ",UST_KAPI_BUZLUCAM",
                g(0, 500, 800, 1000) + ",TEK_KAPI", g(800, 500, 400, 1000) + ",ALT_KAPI_BUZLUCAM"), sorted(named.toArray(new String[0])));
        // Saving closes the whole chain, size form included, which is reached through its static
        // instance.
        assertTrue(a.isFinishing() && split.isFinishing() && PencereOlusturActivity.instance.isFinishing());
    }

    /**
     * Counts a customer's stored windows; the cursor is closed when the try block ends.
     */
    private static int rowsOf(Activity a, int customer) {
        WindowDbAdapter db = new WindowDbAdapter(a.getApplicationContext()).open();
        try (Cursor c = db.fetchWindowsByCustomer(customer)) {
            return c.getCount();
        }
    }

    /**
     * Cancel on the settings screen stores nothing; save stores one row for customer 9 with the
     * sizes, totals, pane JSON, chosen settings and picture.
     */
    @Test
    public void job11_settingsStoreTheWindowForTheCurrentCustomer() {
        WindowListFragment.customerId = 9;
        SurukleBirakActivity drag = dragScreen(splitFour());
        // VASISTAS on the 800x500 pane adds 2600 to the sash total, like SAGDAN in job10.
        drop(drag, R.id.vasistas, pane(drag, 0, 0));
        click(drag, R.id.btnKaydet);
        Intent next = shadowOf(drag).getNextStartedActivity();

        PencereAyarlarActivity cancelled = Robolectric.buildActivity(PencereAyarlarActivity.class, next).setup().get();
        click(cancelled, R.id.btnIptal);
        assertTrue(cancelled.isFinishing());
        assertEquals(0, rowsOf(cancelled, 9));

        // The same Intent builds a second settings screen, because the first one has finished.
        PencereAyarlarActivity a = Robolectric.buildActivity(PencereAyarlarActivity.class, next).setup().get();
        ((Spinner) a.findViewById(R.id.spinnerCamTipi)).setSelection(2);
        ((Spinner) a.findViewById(R.id.spinnerProfilRengi)).setSelection(1);
        ((Spinner) a.findViewById(R.id.spinnerPervazTipi)).setSelection(1);
        ((Spinner) a.findViewById(R.id.spinnerBagProfiliTipi)).setSelection(3);
        // Idles so work posted by the selections has run before saving.
        idle();
        ((EditText) a.findViewById(R.id.txtGuvenlikKilidi)).setText("2");
        click(a, R.id.btnKaydet);
        assertToast(a, R.string.kaydedildi);
        assertTrue(a.isFinishing());

        WindowDbAdapter db = new WindowDbAdapter(a.getApplicationContext()).open();
        try (Cursor c = db.fetchWindowsByCustomer(9)) {
            assertEquals(1, c.getCount());
            assertEquals("Salon", c.getString(c.getColumnIndexOrThrow("pname")));
            assertEquals("1200.0", c.getString(c.getColumnIndexOrThrow("pen")));
            assertEquals("1500.0", c.getString(c.getColumnIndexOrThrow("pboy")));
            assertEquals(next.getStringExtra("pen_infos"), c.getString(c.getColumnIndexOrThrow("pinfos")));
            // 8100 is the 2700 from the split screen plus the 5400 perimeter, with no door taking
            // a cut out.
            assertEquals("8100.0", c.getString(c.getColumnIndexOrThrow("pToplamCerceve")));
            assertEquals("2600.0", c.getString(c.getColumnIndexOrThrow("pToplamKanat")));
            assertEquals("0.0", c.getString(c.getColumnIndexOrThrow("pToplamKapiKanat")));
            // Each spinner choice is stored as a constant name, here from positions 2, 1, 1 and 3.
            assertEquals("CAM_ISI_CAM_KONFOR", c.getString(c.getColumnIndexOrThrow("m_cam_tipi")));
            assertEquals("PROFIL_RENKLI", c.getString(c.getColumnIndexOrThrow("m_profil_rengi")));
            assertEquals("PERVAZ_IC_DIS", c.getString(c.getColumnIndexOrThrow("m_pervaz_tipi")));
            assertEquals("KUTU_PROFILI_PVC_DEMIR", c.getString(c.getColumnIndexOrThrow("m_bag_profili_tipi")));
            assertEquals("2", c.getString(c.getColumnIndexOrThrow("m_guvenlik_kilidi")));
            assertTrue(c.getBlob(c.getColumnIndexOrThrow("pImage")).length > 0);
        }
    }
}
