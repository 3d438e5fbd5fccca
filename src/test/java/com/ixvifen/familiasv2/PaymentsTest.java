/*
 * Tests the bills, monthly fees, payments and receipts that a child's tab shows for five
 * countries, each described by a Country constant. openTab signs in once per test, opens the
 * child's module and keeps the tab's list in a field. openRow then taps a row and returns its
 * detail dialog. submitGateway goes on from that detail to the payment view and the web gateway,
 * POSTs to the gateway page itself and hands the redirect back to the web view. Most assertions
 * read the server's JSON seed through item and user, as well as the screen. stop also clears the
 * notification singleton that one test sets.
 */
package com.ixvifen.familiasv2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixvifen.familiasv2.dialog.CustomModalDialogBackButton;
import com.ixvifen.familiasv2.dialog.CustomModalDialogBackButtonKineox;
import com.ixvifen.familiasv2.enums.ChildOptionsMenuEnum;
import com.ixvifen.familiasv2.fragment.ChildOptionsFragment;
import com.ixvifen.familiasv2.notifications.SMNotification;
import com.ixvifen.familiasv2.notifications.SMNotificationModel;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Bills (Spain), monthly fees (Brazil), payments (Mexico, Chile) and receipts (Argentina) from a child's tab,
 * their online payment through the gateway stand-in, and the rules these rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentsTest {

    /** A country's seed (data.json for Spain, data-payments.json for the others) and the controls of its screens. */
    enum Country {
        /**
         * Arguments in order: school code, user, password, child's name, ChildOptionsMenuEnum
         * name, expected tab fragment's simple class name, seed list key, id field, first item's
         * id, detail text, then the view ids of the pay button, the payment view and its confirm
         * button.
         */
        SPAIN("28001234", "padre", "padre1234", "Lucía", "RECIBOS", "BillFragment_", "Recibos", "ReciboId", "REC-1",
                "Comedor escolar diciembre", R.id.bill_btn_online_pay, R.id.btn_pay, R.id.btn_pay),
        BRAZIL("35001234", "familia.brasil", "pagos1234", "Pedro", "RECIBOS", "MensualidadesFragment_", "Mensualidades", "Id",
                "MEN-501", "Mensalidade dezembro", R.id.btn_online_pay, R.id.btn_pay, R.id.btn_pay),
        MEXICO("52001234", "familia.mexico", "pagos1234", "Diego", "PAGOS", "PagoMxFragment_", "Pagos", "ImputacionId",
                "PAG-601", "Cargo colegiatura", R.id.btn_online_pay, R.id.btn_pay, R.id.btn_pay),
        CHILE("56001234", "familia.chile", "pagos1234", "Tomás", "PAGOS", "PagoCLFragment_", "PagosCL", "ImputacionId",
                "PCL-701", "Cargo mensualidad", R.id.btn_online_pay, R.id.btn_pay, R.id.btn_pay),
        /**
         * Argentina uses the same view id for the detail's pay button and the payment view's
         * confirm button, so submitGateway excludes the detail itself when it looks for the
         * payment view.
         */
        ARGENTINA("54001234", "familia.argentina", "pagos1234", "Valentina", "COMPROBANTES", "ComprobanteFragment_",
                "Comprobantes", "ComprobanteId", "CMP-801", "Cuota diciembre", R.id.online_pay_button, R.id.payer_name_tv,
                R.id.online_pay_button);

        final String code, user, password, child, module, tab, list, idField, item, detailText;
        final int payButton, paymentView, confirm;

        Country(String code, String user, String password, String child, String module, String tab, String list,
                String idField, String item, String detailText, int payButton, int paymentView, int confirm) {
            this.code = code;
            this.user = user;
            this.password = password;
            this.child = child;
            this.module = module;
            this.tab = tab;
            this.list = list;
            this.idField = idField;
            this.item = item;
            this.detailText = detailText;
            this.payButton = payButton;
            this.paymentView = paymentView;
            this.confirm = confirm;
        }
    }

    private SignInFlow flow;
    /**
     * Null until the first sign-in of a test; openTab signs in only while it is null.
     */
    private Home home;
    /**
     * The open tab's list, set by openTab and read by the row and rule checks.
     */
    private ListView list;
    /**
     * Set by submitGateway; payOnlineAndStayUnpaid later checks that it has closed.
     */
    private Dialog payment;

    @Before
    public void start() {
        Home.freshInstall();
        flow = new SignInFlow();
    }

    @After
    public void stop() {
        flow.stop();
        // Clears the notification singleton that aPushForAFeeOpensTheChildsTabWhichConsumesIt
        // sets, so it cannot leak into the next test.
        SMNotificationModel.removeInstance();
    }

    // ------------------------------------------------------------------ lists and details

    @Test
    public void spainBills() throws Exception {
        seeAndOpenTheFirstItem(Country.SPAIN);
    }

    @Test
    public void brazilMonthlyFees() throws Exception {
        seeAndOpenTheFirstItem(Country.BRAZIL);
        Dialog detail = openRow(Country.BRAZIL, 0);
        // The fee's digitable line; tapping its row must copy exactly this string and show the
        // copied alert.
        SignInFlow.waitUntil("the digitable line", () -> texts(detail).contains("34191.79001 01043.510047 91020.150008 1 91230000085000"));
        SignInFlow.tap(detail.findViewById(R.id.lineadigital_linear));
        SignInFlow.shownDialog("the copy's alert", d -> texts(d).contains(home.activity.getString(R.string.lineadigitalcoppiada)));
        assertEquals("34191.79001 01043.510047 91020.150008 1 91230000085000", clipboard());
    }

    @Test
    public void mexicoPaymentsAndTheirCaptureLines() throws Exception {
        seeAndOpenTheFirstItem(Country.MEXICO);
        Dialog detail = openRow(Country.MEXICO, 0);
        SignInFlow.tap(detail.findViewById(R.id.img_open_movements_detail));
        Dialog lines = SignInFlow.shownDialog("the capture lines", d -> d.findViewById(R.id.ll_bill_line_capture) != null);
        SignInFlow.waitUntil("the capture lines", () -> texts(lines).containsAll(List.of("0601 2026 1201 3500", "9601 2026 1201 3500")));
        // Child 1 of the capture-line container is the second line, so its copy icon must copy
        // "9601 2026 1201 3500".
        SignInFlow.tap(((ViewGroup) lines.findViewById(R.id.ll_bill_line_capture)).getChildAt(1).findViewById(R.id.img_copy));
        assertEquals("9601 2026 1201 3500", clipboard());
    }

    @Test
    public void chilePayments() throws Exception {
        seeAndOpenTheFirstItem(Country.CHILE);
        // PCL-701 is pending (state 37, none of the four named states): its row and detail say so, not ANULADO.
        assertEquals("[Pendiente]", ((TextView) list.getChildAt(0).findViewById(R.id.tv_state)).getText().toString());
        Dialog detail = openRow(Country.CHILE, 0);
        SignInFlow.waitUntil("the detail's state", () -> texts(detail).contains("[Pendiente]"));
    }

    @Test
    public void argentinaReceipts() throws Exception {
        seeAndOpenTheFirstItem(Country.ARGENTINA);
    }

    /** The tab counts the unread item, the list shows it unread; opening it shows its detail, marks it viewed and the row read. */
    private void seeAndOpenTheFirstItem(Country c) throws Exception {
        ChildOptionsFragment options = openTab(c);
        // The tab's title comes from the module's short name; a " (1)" suffix means one unread
        // item.
        String title = home.activity.getString(ChildOptionsMenuEnum.valueOf(c.module).getShortName());
        SignInFlow.waitUntil("the tab's counter", () -> SignInTest.texts(options.requireView().findViewById(R.id.tab_layout)).contains(title + " (1)"));
        View row = list.getChildAt(0);
        // An unread row has the unread background before it is opened.
        assertEquals(color(R.color.notice_no_read_bg), ((ColorDrawable) row.getBackground()).getColor());
        Dialog detail = openRow(c, 0);
        SignInFlow.waitUntil("the detail", () -> texts(detail).toString().contains(c.detailText));
        // The Brazil seed keeps the viewed flag under a different field name from the other
        // countries.
        SignInFlow.waitUntil("the item marked viewed", () -> isTrue(item(c).get(c == Country.BRAZIL ? "VisualizadoPorElUsuario" : "Visualizado")));
        SignInFlow.tap(detail.findViewById(R.id.img_close_custom_dialog));
        // Closing the detail must repaint the first row with the read background.
        SignInFlow.waitUntil("the row shown read", () -> ((ColorDrawable) list.getChildAt(0).getBackground()).getColor() == color(R.color.notice_read_bg));
    }

    // ------------------------------------------------------------------ online payment

    @Test
    public void spainBillLeftUnpaid() throws Exception {
        payOnlineAndStayUnpaid(Country.SPAIN);
    }

    @Test
    public void brazilFeeLeftUnpaid() throws Exception {
        payOnlineAndStayUnpaid(Country.BRAZIL);
    }

    @Test
    public void mexicoPaymentLeftUnpaid() throws Exception {
        payOnlineAndStayUnpaid(Country.MEXICO);
    }

    @Test
    public void chilePaymentLeftUnpaid() throws Exception {
        // No payer is chosen beforehand: the parent picks one in the payment view.
        item(Country.CHILE).getAsJsonObject("PagoOnline").getAsJsonArray("Pagadores").get(0).getAsJsonObject().addProperty("MostrarPorDefecto", false);
        payOnlineAndStayUnpaid(Country.CHILE);
    }

    @Test
    public void argentinaReceiptLeftUnpaid() throws Exception {
        payOnlineAndStayUnpaid(Country.ARGENTINA);
    }

    /** The billing service answers unpaid: the gateway leads to UrlKo, the item is released and shown pending again. */
    private void payOnlineAndStayUnpaid(Country c) throws Exception {
        openTab(c);
        Dialog detail = openRow(c, 0);
        // Snapshot of the detail before paying; after a refused payment the detail must read the
        // same.
        String pending = texts(detail).toString();
        Dialog gateway = submitGateway(c, detail, "ko");
        SignInFlow.waitUntil("the gateway and the payment view closed", () -> !gateway.isShowing() && !payment.isShowing() && detail.isShowing());
        SignInFlow.waitUntil("the detail shown again", () -> texts(detail).toString().contains(c.detailText));
        assertEquals(pending, texts(detail).toString());
        // After "ko" the item must be unlocked and its state must differ from its paid state.
        assertFalse(isTrue(item(c).get("Bloqueado")));
        assertNotEquals(item(c).get("EstadoIdPagado"), item(c).get("EstadoId"));
    }

    /** Pay button of the detail, then of the payment view; the test, as the browser, sends the bank's page. */
    private Dialog submitGateway(Country c, Dialog detail, String result) throws Exception {
        SignInFlow.tap(detail.findViewById(c.payButton));
        payment = SignInFlow.shownDialog("the payment view", d -> d != detail && d.findViewById(c.paymentView) != null);
        SignInFlow.waitUntil("the pay button", () -> payment.findViewById(c.confirm).isShown());
        // In Chile the payer is picked in the payment view: tapping the name opens a list, and row
        // 0 fills it in.
        if (c == Country.CHILE) {
            TextView payer = payment.findViewById(R.id.proxy_name);
            SignInFlow.tap(payer);
            AlertDialog payers = (AlertDialog) SignInFlow.shownDialog("the payers", d -> d instanceof AlertDialog && ((AlertDialog) d).getListView() != null);
            SignInFlow.tapRow(payers.getListView(), 0);
            assertEquals("Carmen Rojas Soto", payer.getText().toString());
        }
        SignInFlow.tap(payment.findViewById(c.confirm));
        // The gateway is recognised by its dialog class and its web view.
        Dialog gateway = SignInFlow.shownDialog("the gateway", d -> d instanceof CustomModalDialogBackButtonKineox
                && d.findViewById(R.id.webViewKineox) != null);
        WebView web = gateway.findViewById(R.id.webViewKineox);
        // The item must be locked on the server for as long as the gateway is open.
        assertTrue("the item is held while the gateway is open", isTrue(item(c).get("Bloqueado")));
        URL page = new URL(shadowOf(web).getLastLoadedUrl());
        // The web view must load the gateway page for this item, e.g. a path ending in
        // "/pasarela/REC-1" for Spain.
        assertTrue(page.getPath(), page.getPath().endsWith("/pasarela/" + c.item));
        HttpURLConnection post = (HttpURLConnection) page.openConnection();
        // Redirects are not followed, so the Location header can be read and handed to the web
        // view.
        post.setInstanceFollowRedirects(false);
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        // An empty POST body stands for submitting the bank's page; the server answers with a
        // redirect.
        try (OutputStream out = post.getOutputStream()) {
            out.write(new byte[0]);
        }
        String next = post.getHeaderField("Location");
        // The redirect must be the page URL with "?resultado=" plus "ok" or "ko".
        assertEquals(page + "?resultado=" + result, next);
        // Passing the redirect to the web view's client mirrors the browser navigating, which is
        // how the app learns the result.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, next);
        return gateway;
    }

    // ------------------------------------------------------------------ rules

    @Test
    public void aBillsTabShownAgainListsFromItsFirstPage() throws Exception {
        // Adds extra copies of the bill rows so that the list has more than one page; twelve rows
        // are expected in all.
        AcademicJobsTest.addCopies(flow, "Recibos", "ReciboId", "REC-", 3, 12);
        ChildOptionsFragment options = openTab(Country.SPAIN);
        SignInFlow.waitUntil("the first page", () -> AcademicRulesTest.rows(list).getCount() == 10);
        // Reaching row 9, the tenth and last of the first page, makes the list load the next page,
        // two more rows.
        AcademicJobsTest.row(list, 9);
        SignInFlow.waitUntil("the second page", () -> AcademicRulesTest.rows(list).getCount() == 12);

        // To the next tab and back: the list starts over from its first page of ten.
        androidx.viewpager.widget.ViewPager pager = options.requireView().findViewById(R.id.view_pager);
        View tabs = options.requireView().findViewById(R.id.tab_layout);
        int billsTab = pager.getCurrentItem();
        // Moves to a neighbouring tab: to tab 1 when bills are at 0, otherwise to the one before.
        AcademicRulesTest.tapTab(tabs, pager, billsTab == 0 ? 1 : billsTab - 1);
        AcademicRulesTest.tapTab(tabs, pager, billsTab);
        SignInFlow.waitUntil("the first page again", () -> AcademicRulesTest.rows(list).getCount() == 10);
        // After reloading, the first row is the first seeded bill again.
        assertEquals("REC-1", ((com.ixvifen.familiasv2.api.object.Recibos.Recibo) AcademicRulesTest.rows(list).getItem(0)).ReciboId);
    }

    @Test
    public void mexicoListsTheStateTheParentChooses() throws Exception {
        listsByState(Country.MEXICO, 4, "Colegiatura noviembre");
    }

    @Test
    public void chileListsTheStateTheParentChooses() throws Exception {
        listsByState(Country.CHILE, 3, "Matrícula 2027");
    }

    /** Pending items show first; a state of the filter lists only its items; "Todos" lists every one. */
    private void listsByState(Country c, int option, String only) throws Exception {
        openTab(c);
        // At first only the two pending items are listed, under the "Pendientes" filter.
        assertEquals(2, list.getCount());
        assertTrue(SignInTest.texts(home.activity.findViewById(R.id.incidences_types_container)).contains("Pendientes"));
        chooseState(option);
        SignInFlow.waitUntil("the chosen state's items", () -> list.getCount() == 1 && SignInTest.texts(list).contains(only));
        chooseState(0);
        SignInFlow.waitUntil("every item", () -> list.getCount() == 3);
    }

    private void chooseState(int option) {
        SignInFlow.tap(home.activity.findViewById(R.id.incidences_types_container));
        // Requires isShowing, so an earlier dialog with the same list that has since closed does
        // not match.
        Dialog types = SignInFlow.shownDialog("the states", d -> d.isShowing() && d.findViewById(R.id.spinner_list) != null);
        SignInFlow.tapRow(types.findViewById(R.id.spinner_list), option);
    }

    @Test
    public void aPayerWithoutDocumentCannotPayOnline() throws Exception {
        openTab(Country.MEXICO);
        // Row 1 is PAG-602, whose payer has no document: paying must show the alert and leave the
        // item unlocked.
        Dialog detail = openRow(Country.MEXICO, 1);
        SignInFlow.tap(detail.findViewById(R.id.btn_online_pay));
        Dialog view = SignInFlow.shownDialog("the payment view", d -> d != detail && d.findViewById(R.id.btn_pay) != null);
        SignInFlow.tap(view.findViewById(R.id.btn_pay));
        SignInFlow.shownDialog("the alert", d -> texts(d).contains(home.activity.getString(R.string.error_no_document_id_mx)));
        assertFalse(isTrue(item(Country.MEXICO, "PAG-602").get("Bloqueado")));
    }

    @Test
    public void aParentWithoutEmailCannotPayOnlineInChile() throws Exception {
        // The Email is removed from the seed before sign-in, so the app receives a user without
        // one; no payment view may open.
        user(Country.CHILE).getAsJsonObject("Usuario").remove("Email");
        openTab(Country.CHILE);
        Dialog detail = openRow(Country.CHILE, 0);
        SignInFlow.tap(detail.findViewById(R.id.btn_online_pay));
        SignInFlow.shownDialog("the alert", d -> texts(d).contains(home.activity.getString(R.string.error_no_email_id_cl)));
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.isShowing() && d.findViewById(R.id.btn_pay) != null));
    }

    @Test
    public void aPaymentTheTestSetsPaidMarksTheFeePaid() throws Exception {
        // Makes the server report this fee as paid when the gateway is submitted.
        flow.server.state().setPaidAtGateway(Country.BRAZIL.item);
        openTab(Country.BRAZIL);
        Dialog detail = openRow(Country.BRAZIL, 0);
        Dialog gateway = submitGateway(Country.BRAZIL, detail, "ok");
        SignInFlow.waitUntil("the payment's summary", () -> texts(gateway).contains("Pagado"));
        SignInFlow.waitUntil("the detail closed", () -> !detail.isShowing());
        // The seed's EstadoId must become 66 once the payment succeeds.
        assertEquals(66, item(Country.BRAZIL).get("EstadoId").getAsInt());
        // The row must show the paid state with the amount.
        SignInFlow.waitUntil("the list shows it paid", () -> SignInTest.texts(list).contains("[Pagado] R$ 850,00"));
    }

    @Test
    public void thePayButtonIsHiddenWhereOnlinePaymentIsNotAllowed() throws Exception {
        openTab(Country.BRAZIL);
        Dialog paid = openRow(Country.BRAZIL, 1);
        // Row 1 is a fee whose detail must hide the online pay button.
        assertFalse(paid.findViewById(R.id.btn_online_pay).isShown());
    }

    @Test
    public void aPushForAFeeOpensTheChildsTabWhichConsumesIt() throws Exception {
        // The notification is set before sign-in, so the app goes straight to the child's fees
        // tab.
        SMNotificationModel.initInstance(new SMNotification(Country.BRAZIL.item, "90", "A-501", "Nueva mensualidad"));
        signIn(Country.BRAZIL);
        SignInFlow.waitUntil("the child's tabs", () -> home.shown() instanceof ChildOptionsFragment);
        assertEquals(Country.BRAZIL.tab, Home.currentTab((ChildOptionsFragment) home.shown()).getClass().getSimpleName());
        // The notification is cleared once the fees have been shown.
        SignInFlow.waitUntil("the push consumed once the fees show", () -> SMNotificationModel.getInstance() == null);
    }

    // ------------------------------------------------------------------ helpers

    /** Signs in as the country's parent with its school's code. */
    private void signIn(Country c) throws Exception {
        flow.openLogin();
        flow.sendSchool(c.code);
        // A null redirect means the sign-in page did not accept the user; the last page is given
        // as the failure message.
        String redirect = flow.fillSignInPage(flow.openSchoolSignInPage(), c.user, c.password);
        assertTrue(flow.lastPage, redirect != null);
        flow.deliverRedirect(redirect);
        // Home is built from the intent that the sign-in activity started.
        home = new Home(Robolectric.buildActivity(MainActivity_.class, SignInFlow.nextStarted(flow.login.get())).setup().get());
    }

    /** Signs in when not yet and opens the child's payments tab. */
    private ChildOptionsFragment openTab(Country c) throws Exception {
        if (home == null) {
            signIn(c);
            // The home list must show the child before its module is opened.
            SignInFlow.waitUntil("the home list", () -> home.texts(R.id.fl_main_activity_container).contains(c.child));
        }
        ChildOptionsFragment options = home.openChildModule(0, c.module);
        View tab = Home.currentTab(options).requireView();
        assertEquals(c.tab, Home.currentTab(options).getClass().getSimpleName());
        // Every country's tab uses the same list id.
        list = tab.findViewById(R.id.lv_bill);
        // Waits until the first row is laid out, because the callers read getChildAt(0).
        SignInFlow.waitUntil("the list", () -> list.getCount() > 0 && list.getChildAt(0) != null);
        return options;
    }

    /** Taps a row and waits for its detail. */
    private Dialog openRow(Country c, int position) {
        SignInFlow.tapRow(list, position);
        // A detail is a CustomModalDialogBackButton that contains the bill divider.
        return SignInFlow.shownDialog("the detail", d -> d instanceof CustomModalDialogBackButton && d.findViewById(R.id.bill_divider) != null);
    }

    private JsonObject user(Country c) {
        // The first user whose Login matches; orElseThrow fails the test when there is none.
        return flow.server.state().data().getAsJsonArray("users").asList().stream().map(JsonElement::getAsJsonObject)
                .filter(u -> u.get("Login").getAsString().equals(c.user)).findFirst().orElseThrow();
    }

    private JsonObject item(Country c) {
        return item(c, c.item);
    }

    /**
     * Scans every child's modules, skips children without modules and throws an AssertionError
     * naming the id when no item matches.
     */
    private JsonObject item(Country c, String id) {
        for (JsonElement child : flow.server.state().data().getAsJsonArray("children")) {
            JsonObject modules = child.getAsJsonObject().getAsJsonObject("modules");
            if (modules != null && modules.has(c.list)) {
                for (JsonElement it : modules.getAsJsonArray(c.list)) {
                    if (it.getAsJsonObject().get(c.idField).getAsString().equals(id)) return it.getAsJsonObject();
                }
            }
        }
        throw new AssertionError("no item " + id);
    }

    private static boolean isTrue(JsonElement v) {
        // "1" or any case of "true" counts as true; a missing or JSON-null value, or "0", counts
        // as false.
        return v != null && !v.isJsonNull() && (v.getAsString().equals("1") || v.getAsString().equalsIgnoreCase("true"));
    }

    private String clipboard() {
        // Reads the text of the first item of the primary clip.
        return home.activity.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString();
    }

    private int color(int id) {
        return ContextCompat.getColor(home.activity, id);
    }

    private static List<String> texts(Dialog d) {
        // A dialog without a window yields an empty list, so polling predicates do not throw.
        return d.getWindow() == null ? new ArrayList<>() : SignInTest.texts(d.getWindow().getDecorView());
    }
}
