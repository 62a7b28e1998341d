/*
 * Robolectric tests of selling cattle. An animal is picked by RFID scan (the tag is put into the
 * reader's field list) or by business code, then stored locally as a SellCattle row. The end
 * screen posts the whole sale with buyer, reason and an uploaded voucher photo, and after that the
 * local table is empty. GraphicsMode NATIVE gives real bitmap drawing, which takePhoto needs to
 * write and decode a PNG. The helpers chain in screen order: openSell, then scan or byCode, with
 * stored() reading the table straight from the database.
 */
package com.mirator.ag.app.sell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.mirator.ag.app.ADApplication;
import com.mirator.ag.app.AppTestBase;
import com.mirator.ag.app.DBHelper;
import com.mirator.ag.app.DictionaryHelper;
import com.mirator.ag.app.MainActivity;
import com.mirator.ag.app.R;
import com.mirator.ag.app.data.Cattle;

import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SellTest extends AppTestBase {

    @Test
    public void aScannedTagWithAReasonIsStoredAndListed() throws Exception {
        SellInfoActivity info = scan(openSell(), "E2000017221101441890");
        // The scanned tag reaches the info screen in the CATTLE_INFO extra.
        assertEquals("E2000017221101441890", ((Cattle) info.getIntent().getSerializableExtra("CATTLE_INFO")).getRfid());

        // Going on before a reason is chosen is refused with a toast asking for a sale reason, and
        // nothing is started.
        info.onOptionsItemSelected(new RoboMenuItem(R.id.menu_next));
        assertEquals("请选择出售原因！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(info).getNextStartedActivity());

        // Index 1 picks the second reason. Item 0 is 育肥出栏, and the chosen text 淘汰 then shows on
        // the screen.
        AlertDialog dialog = chooseReason(info, R.id.sell_info_layout_cause, 1);
        assertEquals("育肥出栏", dialog.getListView().getAdapter().getItem(0).toString());
        assertEquals("淘汰", text(info, R.id.sell_info_text_cause));
        type(info, R.id.sell_info_edit_comment, "瘦");
        info.onOptionsItemSelected(new RoboMenuItem(R.id.menu_next));
        SellSucceedActivity succeed = follow(SellSucceedActivity.class);

        // The list and the SellCattle table each hold only the one scanned animal.
        assertEquals(1, list(succeed).getAdapter().getCount());
        List<SellCattle> stored = stored();
        assertEquals(1, stored.size());
        assertEquals("E2000017221101441890", stored.get(0).getRfid());
    }

    @Test
    public void aKnownCodeIsStoredAndListedAnUnknownOneRefused() throws Exception {
        SellSucceedActivity succeed = byCode(openSell(), "A0002");
        // Rows are numbered from 1 and show the business code.
        assertEquals("[第1头]牛管理号：A0002", row(succeed, 0));
        // The code path stores the RFID the backend returns for A0002.
        assertEquals("E2000017221101441891", stored().get(0).getRfid());

        click(succeed, R.id.sell_succeed_btn_scan);
        // next() reads the application-wide queue of started activities, so it sees starts from
        // whichever screen is in front.
        assertEquals(SellRFIDScan.class.getName(), next().getComponent().getClassName());
        click(succeed, R.id.sell_succeed_btn_end);
        assertEquals(SellEndActivity.class.getName(), next().getComponent().getClassName());

        SellBusinessCodeActivity code = codeScreen(openSell());
        type(code, R.id.business_code_edit, "Z9999");
        click(code, R.id.business_code_confirm);
        // An unknown code gives a not-found toast and starts nothing.
        waitForToast("未找到该牛只");
        assertNull(next());
    }

    @Test
    public void theEndOfTheSalePostsTheRecordAndEmptiesTheTable() throws Exception {
        SellSucceedActivity succeed = byCode(openSell(), "A0002");
        click(succeed, R.id.sell_succeed_btn_end);
        SellEndActivity end = follow(SellEndActivity.class);
        // The owner comes from the logged-in user, and the head count comes from the stored rows.
        assertEquals("张三", text(end, R.id.sell_end_owner));
        assertEquals("1头", text(end, R.id.sell_end_sell_cnt));

        type(end, R.id.sell_end_edit_buyer, "李老板");
        chooseReason(end, R.id.sell_end_layout_cause, 1);
        // takePhoto returns the uploaded file name, which the posted sale has to carry.
        String file = takePhoto(end);
        assertNotNull(thumbnail(end));

        click(end, R.id.sell_end_btn_confirm);
        SellFinishActivity finish = follow(SellFinishActivity.class);
        assertEquals("售牛成功", text(finish, R.id.finish_item_text));
        Map<String, Object> sale = backend.records("sale").get(0);
        assertEquals("李老板", sale.get("partyA"));
        assertEquals("张三", sale.get("partyB"));
        // Reason index 1 is posted as its id r2, not as its text.
        assertEquals("r2", sale.get("saleReason"));
        assertEquals(file, sale.get("file"));
        assertEquals(1, ((List<?>) sale.get("cattle")).size());
        // A completed sale marks the animal sold in the backend and empties the local table.
        assertEquals(true, backend.cattle("A0002").get("sold"));
        assertTrue(stored().isEmpty());
    }

    @Test
    public void theSameAnimalStoredTwiceIsOneRow() throws Exception {
        SellRFIDScan scan = openSell();
        byCode(scan, "A0002");
        // This is A0002's own tag, so the same animal is reached first by code and then by scan.
        SellInfoActivity info = scan(scan, "E2000017221101441891");
        chooseReason(info, R.id.sell_info_layout_cause, 0);
        info.onOptionsItemSelected(new RoboMenuItem(R.id.menu_next));
        // The second store of that animal still leaves one list row and one table row.
        assertEquals(1, list(follow(SellSucceedActivity.class)).getAdapter().getCount());
        assertEquals(1, stored().size());
    }

    @Test
    public void noPhotoNoSaleAndARefusedSaleKeepsTheTable() throws Exception {
        // A tag the backend does not know: the tag path stores it without a look-up.
        SellInfoActivity info = scan(openSell(), "E2000000000000000000");
        chooseReason(info, R.id.sell_info_layout_cause, 0);
        info.onOptionsItemSelected(new RoboMenuItem(R.id.menu_next));
        click(follow(SellSucceedActivity.class), R.id.sell_succeed_btn_end);
        SellEndActivity end = follow(SellEndActivity.class);

        // Confirming without a photo is refused before anything is posted.
        click(end, R.id.sell_end_btn_confirm);
        assertEquals("请提交凭证照片", ShadowToast.getTextOfLatestToast());
        takePhoto(end);
        // With a photo, the backend refuses the unknown tag. The screen stays open, no sale is
        // recorded, and the stored row is kept.
        click(end, R.id.sell_end_btn_confirm);
        waitForToast("未找到该牛只");
        assertNull(next());
        assertFalse(end.isFinishing());
        assertTrue(backend.records("sale").isEmpty());
        assertEquals(1, stored().size());
    }

    private static SellRFIDScan openSell() {
        // The end screen shows this login's user name as the owner.
        MainActivity main = login("zhangsan", "123456");
        waitFor("the dictionary", () -> DictionaryHelper.get() != null);
        click(main, R.id.main_sell);
        return follow(SellRFIDScan.class);
    }

    private static SellInfoActivity scan(SellRFIDScan scan, String tag) {
        // Clearing the tag list first keeps tags from an earlier scan out of this one, so the scan
        // yields exactly this tag.
        ADApplication.mUhfrManager.field.clear();
        ADApplication.mUhfrManager.field.add(tag);
        click(scan, R.id.scan_btn);
        return follow(SellInfoActivity.class);
    }

    private static SellBusinessCodeActivity codeScreen(SellRFIDScan scan) {
        // On the scan screen, menu_next opens manual code entry.
        scan.onOptionsItemSelected(new RoboMenuItem(R.id.menu_next));
        return follow(SellBusinessCodeActivity.class);
    }

    private static SellSucceedActivity byCode(SellRFIDScan scan, String code) {
        SellBusinessCodeActivity screen = codeScreen(scan);
        type(screen, R.id.business_code_edit, code);
        click(screen, R.id.business_code_confirm);
        SellDetailActivity detail = follow(SellDetailActivity.class);
        // In the sell flow the detail screen's confirm button reads 出 售, with the space.
        assertEquals("出 售", text(detail, R.id.detail_confirm));
        click(detail, R.id.detail_confirm);
        return follow(SellSucceedActivity.class);
    }

    /**
     * Opens a reason dialog by clicking its layout, picks the item at index and presses the
     * positive button. It then idles the main looper so the chosen text is on screen before the
     * caller checks it, and it returns the dialog so callers can check its items.
     */
    private static AlertDialog chooseReason(Activity activity, int layout, int index) {
        click(activity, layout);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog).clickOnItem(index);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    /** The camera's part: writes a small picture to the given file and answers RESULT_OK. */
    private String takePhoto(SellEndActivity end) throws Exception {
        click(end, R.id.sell_end_btn_take_photo);
        Intent camera = shadowOf(end).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The activity names its output file in EXTRA_OUTPUT. The test writes a 200x150 PNG there
        // and decodes it back to check its width.
        String path = ((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath();
        Bitmap picture = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(path)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertEquals(200, BitmapFactory.decodeFile(path).getWidth());
        // Counting uploads before the result lets the wait tell this upload from earlier ones, and
        // get(uploads) then picks exactly this one.
        int uploads = backend.records("upload").size();
        // Delivers RESULT_OK to the activity as the camera app would.
        shadowOf(end).receiveResult(camera, Activity.RESULT_OK, null);
        waitFor("the upload", () -> backend.records("upload").size() > uploads
                && thumbnail(end) != null);
        // The upload name is the part after the last slash; for example, /a/b/p.png gives p.png.
        String name = path.substring(path.lastIndexOf('/') + 1);
        assertEquals(name, backend.records("upload").get(uploads).get("name"));
        return name;
    }

    private static Bitmap thumbnail(SellEndActivity end) {
        Object drawable = ((ImageButton) end.findViewById(R.id.sell_btn_photo)).getDrawable();
        // Null unless the button shows a bitmap, which lets the upload wait also confirm that the
        // thumbnail was set.
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
    }

    @SuppressWarnings("unchecked")
    private static List<SellCattle> stored() throws Exception {
        // Reads the table directly, without going through any screen.
        return DBHelper.getDAO(RuntimeEnvironment.getApplication(), SellCattle.class).queryForAll();
    }

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static ListView list(SellSucceedActivity succeed) {
        return (ListView) succeed.findViewById(R.id.sell_succeed_list);
    }

    private static String row(SellSucceedActivity succeed, int position) {
        ListView list = list(succeed);
        // getView with no recycled view builds a fresh row each time.
        return ((TextView) list.getAdapter().getView(position, null, list)
                .findViewById(R.id.list_item_cow_name)).getText().toString();
    }
}
