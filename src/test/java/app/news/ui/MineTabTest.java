/*
 * Drives the Mine tab end to end under Robolectric, starting from the main screen and acting as a
 * user would. Each test starts the backend in setUp, opens the tab through openMine, then clicks
 * views and types text by resource id, while Backend.until waits for asynchronous results such as
 * toasts, label changes or pages appearing. The helpers shown and find look up a resumed fragment
 * of a given type each time it is needed, so tests never hold page references across navigation.
 * Verification codes are read with BackendServer.lastCode after the send button has been answered.
 * Toast checks read ShadowToast's latest toast, so each one must follow the click that raised it.
 */
package app.news.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mivevo.xinjiyuan.mndxh.config.MyApp;
import com.mivevo.xinjiyuan.mndxh.delete.preset.ui.fragment.AboutUsFragment;
import com.mivevo.xinjiyuan.mndxh.delete.preset.ui.fragment.ProblemFeedbackFragment;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.xmybao.xg.siba.R;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.Backend;
import app.trade.repo.CollectionRepository;
import server.BackendServer;

/** The Mine tab's jobs, each run from the main screen as a user would: tab 我的, clicks and typed text. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    /**
     * Ends in 5678, which is why the account name expected on the Mine screen carries those four
     * digits.
     */
    private static final String PHONE = "13800005678";

    @Before
    public void setUp() throws Exception {
        // Runs before every test, and no account is signed in here; tests that need one call
        // Backend.signIn themselves, and loggedOutRowsRefuseAndTheOthersAnswer depends on that.
        Backend.start();
    }

    @Test
    public void registerWithTheSentCodeThenLogInShowsTheNameOnMine() throws Exception {
        MineFragment mine = openMine();
        click(mine, R.id.qriv_minaUserImage);
        click(shown(LoginFragment.class), R.id.tv_logonJumpRegister);
        RegisterFragment register = shown(RegisterFragment.class);
        type(register, R.id.et_registerPhone, PHONE);
        click(register, R.id.qabtn_registerSendVerificationCode);
        TextView send = register.getView().findViewById(R.id.qabtn_registerSendVerificationCode);
        // The send button's label switches to a countdown once the code request is answered, so
        // lastCode is read only after the code exists.
        Backend.until(() -> send.getText().toString().startsWith("重新发送("));
        type(register, R.id.et_registerVerificationCode, BackendServer.lastCode(PHONE));
        type(register, R.id.et_registerPassword, "secret1");
        click(register, R.id.btn_registerStart);

        // A successful registration returns to the login page, which shown waits for.
        logIn(shown(LoginFragment.class), "secret1");
        // The login page leaving the stack is the sign that the login succeeded; only then are
        // Mine's labels checked.
        Backend.until(() -> find(LoginFragment.class) == null);
        assertEquals("用户5678", text(mine, R.id.tv_minaUserName));
        // The balance label fills in later than the name, so it is polled until it holds only
        // digits and dots.
        Backend.until(() -> text(mine, R.id.tv_minaSimulationMoney).matches("[0-9.]+"));
    }

    @Test
    public void loginRefusesAnEmptyPasswordAndAWrongOne() throws Exception {
        // Creates and signs in the account through Backend, then clears only the local login, so
        // the UI starts logged out while the account still exists on the server.
        Backend.signIn(PHONE, "secret1");
        MyApp.getInstance().getDataManager().getLocalInfoUtil().logout();
        MineFragment mine = openMine();
        click(mine, R.id.qriv_minaUserImage);
        LoginFragment login = shown(LoginFragment.class);
        logIn(login, "");
        // The empty password is refused with a toast straight away, with no wait needed.
        assertEquals("不能留空", ShadowToast.getTextOfLatestToast());

        logIn(login, "wrong");
        View start = login.getView().findViewById(R.id.ibtn_logonStart);
        // The start button is disabled while the login request is in flight and enabled again when
        // the answer arrives, so the refusal toast is read only after that.
        assertFalse(start.isEnabled());
        Backend.until(start::isEnabled);
        assertEquals("无法获取到登陆信息", ShadowToast.getTextOfLatestToast());
        assertTrue(login.isResumed());
        assertFalse(MyApp.getInstance().getDataManager().getLocalInfoUtil().getStatus());
    }

    @Test
    public void resetThePasswordThenLogInWithTheNewOne() throws Exception {
        Backend.signIn(PHONE, "secret1");
        MyApp.getInstance().getDataManager().getLocalInfoUtil().logout();
        MineFragment mine = openMine();
        click(mine, R.id.qriv_minaUserImage);
        click(shown(LoginFragment.class), R.id.tv_logonJumpForgetPassword);
        RegisterFragment reset = shown(RegisterFragment.class);
        // The forgot-password link opens the same RegisterFragment as registration, told apart
        // only by its title.
        assertEquals("忘记密码", text(reset, R.id.tv_registerTitle));
        // Ten digits, one short of PHONE, so the send button refuses the number before any
        // request.
        type(reset, R.id.et_registerPhone, "1380000567");
        click(reset, R.id.qabtn_registerSendVerificationCode);
        assertEquals("亲,手机号码格式不对,请检查", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.et_registerPhone, PHONE);
        click(reset, R.id.qabtn_registerSendVerificationCode);
        Backend.until(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        type(reset, R.id.et_registerPassword, "secret2");
        // Submitting without a verification code is refused with a format toast.
        click(reset, R.id.btn_registerStart);
        assertEquals("亲,请检查输入信息,输入格式有误", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.et_registerVerificationCode, BackendServer.lastCode(PHONE));
        click(reset, R.id.btn_registerStart);

        // Only the new password is tried, so a successful login shows that the reset reached the
        // server.
        logIn(shown(LoginFragment.class), "secret2");
        Backend.until(() -> find(LoginFragment.class) == null);
        assertEquals("用户5678", text(mine, R.id.tv_minaUserName));
    }

    @Test
    public void userInfoRoundTripsNameSexAndBirthday() throws Exception {
        Backend.signIn(PHONE, "secret1");
        click(openMine(), R.id.tv_minaJumpSetting);
        UserInfoFragment fresh = shown(UserInfoFragment.class);
        // The name loads from the backend after the page opens, so the test waits for it before
        // editing.
        Backend.until(() -> fresh.viewName.getDetailText().toString().equals("用户5678"));
        rename(fresh, "");
        assertEquals("用户名不能为空", ShadowToast.getTextOfLatestToast());
        // a new account saves a new name with the sex and birthday the backend gave it; an empty sex sends none
        rename(fresh, "王小虎");
        fresh.viewSex.setDetailText("");
        save(fresh);
        // reopen pops the page and opens a new one, so the values checked next are the ones
        // reloaded from the backend.
        UserInfoFragment info = reopen(fresh);
        Backend.until(() -> info.viewName.getDetailText().toString().equals("王小虎"));
        assertEquals("男", info.viewSex.getDetailText().toString());

        rename(info, "小明");
        info.viewSex.performClick();
        // Chooses the option in the sex dialog by its text, through clickText.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "女");
        info.viewBirthday.performClick();
        // The date picker is added through the fragment manager under this tag, and it shows up
        // only after the transaction runs.
        Backend.until(() -> info.getParentFragmentManager().findFragmentByTag("UserInfoDate") != null);
        DatePickerDialog picker = (DatePickerDialog) info.getParentFragmentManager().findFragmentByTag("UserInfoDate");
        // Calendar months start at zero, so JANUARY appears as 1, and the shown date has no zero
        // padding.
        picker.onDayOfMonthSelected(1990, Calendar.JANUARY, 15);
        picker.getView().findViewById(R.id.mdtp_ok).performClick();
        assertEquals("1990-1-15", info.viewBirthday.getDetailText().toString());
        save(info);

        UserInfoFragment again = reopen(info);
        Backend.until(() -> again.viewName.getDetailText().toString().equals("小明"));
        assertEquals("女", again.viewSex.getDetailText().toString());
        assertEquals("1990-1-15", again.viewBirthday.getDetailText().toString());
    }

    @Test
    public void collectionsPageRemoveAndReAdd() throws Exception {
        Backend.signIn(PHONE, "secret1");
        CollectionRepository collections = MyApp.getInstance().getDataManager().getCollectionUtil();
        // Eleven collections, one more than the first page of 10, so loading more brings exactly
        // one extra row.
        for (int i = 1; i <= 11; i++) {
            collections.addCollection("新闻" + i, "http://news.example/" + i, "", "", "", "");
        }
        click(openMine(), R.id.tv_minaJumpCollection);
        CollectionFragment list = shown(CollectionFragment.class);
        Backend.until(() -> list.data.size() == 10);
        // The newest collection comes first.
        assertEquals("新闻11", list.data.get(0).getTitle());
        SmartRefreshLayout refresh = list.getView().findViewById(R.id.srl_listLoad);
        // autoLoadMore starts only from the idle state and returns true when it does, so each call
        // waits for the layout to settle first.
        Backend.until(() -> refresh.getState() == RefreshState.None);
        assertTrue(refresh.autoLoadMore());
        Backend.until(() -> list.data.size() == 11);
        Backend.until(() -> refresh.getState() == RefreshState.None);
        assertTrue(refresh.autoLoadMore());
        // The third load finds nothing more and says so in a toast.
        Backend.until(() -> "暂无更多".equals(ShadowToast.getTextOfLatestToast()));

        RecyclerView rows = list.getView().findViewById(R.id.rv_list);
        // Reloads the list from the first page so the rows are laid out again before the collect
        // button is found.
        Backend.refresh(rows, 10);
        rows.scrollToPosition(0);
        Backend.until(() -> rows.findViewHolderForAdapterPosition(0) != null);
        View button = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ibtn_newsCollection);
        // The star starts selected because the row's item is in the collection.
        Backend.until(button::isSelected);
        button.performClick();
        Backend.until(() -> !button.isSelected());
        // The repository is checked too, so the test covers the server state and not just the
        // button.
        assertFalse(collections.isCollected("新闻11"));
        button.performClick();
        Backend.until(button::isSelected);
        assertTrue(collections.isCollected("新闻11"));
    }

    @Test
    public void loggedOutRowsRefuseAndTheOthersAnswer() throws Exception {
        MineFragment mine = openMine();
        assertEquals("点击登录", text(mine, R.id.tv_minaUserName));
        // These four rows each require a login and answer with the same toast.
        for (int row : new int[]{R.id.tv_minaJumpMessage, R.id.tv_minaJumpCollection, R.id.tv_minaJumpSetting, R.id.tv_minaJumpOutLogin}) {
            click(mine, row);
            assertEquals("亲,请先登录哦!", ShadowToast.getTextOfLatestToast());
        }
        click(mine, R.id.tv_minaJumpDetectionUpdate);
        assertEquals("目前已是最新版本", ShadowToast.getTextOfLatestToast());
        click(mine, R.id.tv_minaJumpClearCache);
        assertEquals("暂无垃圾清理", ShadowToast.getTextOfLatestToast());
        // Makes Robolectric throw when no activity matches a started intent, which sends the
        // customer-service row to its no-client toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(mine, R.id.tv_minaJumpCustomerService);
        assertEquals("找不到QQ客户端", ShadowToast.getTextOfLatestToast());
        // Runs pending main-thread work first, so any page a row might have pushed would show in
        // the back-stack count.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, MainFragment.getInstance().getParentFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void logoutClearsTheNameAndTheMessageRowAnswersWhileLoggedIn() throws Exception {
        Backend.signIn(PHONE, "secret1");
        MineFragment mine = openMine();
        // Signed in before the tab opens, so the name is already there with no wait.
        assertEquals("用户5678", text(mine, R.id.tv_minaUserName));
        click(mine, R.id.tv_minaJumpMessage);
        assertEquals("暂无系统消息", ShadowToast.getTextOfLatestToast());
        click(mine, R.id.tv_minaJumpOutLogin);
        assertEquals("正在注销!", ShadowToast.getTextOfLatestToast());
        assertEquals("点击登录", text(mine, R.id.tv_minaUserName));
        // The logout clears the locally stored login state, not only the label.
        assertFalse(MyApp.getInstance().getDataManager().getLocalInfoUtil().getStatus());
    }

    @Test
    public void feedbackRefusesEmptyTextThenSendsAndClears() throws Exception {
        click(openMine(), R.id.tv_minaJumpProblemFeedback);
        ProblemFeedbackFragment feedback = shown(ProblemFeedbackFragment.class);
        // The send action is the top bar's right button.
        View send = feedback.getView().findViewById(R.id.topRight);
        send.performClick();
        assertEquals("亲,不能为空哦!", ShadowToast.getTextOfLatestToast());
        EditText content = feedback.getView().findViewById(R.id.et_feedbackContent);
        content.setText("行情刷新慢");
        send.performClick();
        // A successful send clears the text box and replaces its hint with a thank-you message.
        Backend.until(() -> content.getText().length() == 0);
        assertEquals("反馈已提交，感谢您的宝贵意见！", content.getHint().toString());
    }

    @Test
    public void aboutShowsItsTitleAndBackPops() throws Exception {
        click(openMine(), R.id.tv_minaJumpAboutUs);
        AboutUsFragment about = shown(AboutUsFragment.class);
        QMUITopBar top = about.getView().findViewById(R.id.qtb_topMain);
        assertEquals("关于我们", top.getTitle().toString());
        // The top bar's left button goes back; the About page leaving the stack shows the pop
        // worked.
        top.findViewById(R.id.topLeft).performClick();
        Backend.until(() -> find(AboutUsFragment.class) == null);
    }

    // ---- helpers ------------------------------------------------------------------------------

    private static MineFragment openMine() throws InterruptedException {
        // Tab 2 of the main tab bar is the Mine page.
        MainFragment main = Backend.main();
        ((QMUITabSegment) main.getView().findViewById(R.id.qts_mainTab)).selectTab(2);
        return shown(MineFragment.class);
    }

    /**
     * Always logs in as PHONE; only the password varies.
     */
    private static void logIn(LoginFragment login, String password) throws InterruptedException {
        type(login, R.id.et_logonPhone, PHONE);
        type(login, R.id.et_logonPassword, password);
        click(login, R.id.ibtn_logonStart);
    }

    /**
     * Edits only the name on the page through its dialog, taking the dialog's first EditText and
     * its confirm button; nothing is sent until save.
     */
    private static void rename(UserInfoFragment info, String name) {
        info.viewName.performClick();
        View nameDialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Backend.first(nameDialog, EditText.class).setText(name);
        Backend.findText(nameDialog, "确定").performClick();
    }

    private static void save(UserInfoFragment info) throws InterruptedException {
        // Clears earlier toasts so an older success message cannot satisfy the wait below.
        ShadowToast.reset();
        click(info, R.id.qabtn_userInfoUpdate);
        Backend.until(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Goes back to Mine and opens the settings page again, so the returned page loads fresh data.
     */
    private static UserInfoFragment reopen(UserInfoFragment info) throws InterruptedException {
        info.getView().findViewById(R.id.topLeft).performClick();
        Backend.until(() -> find(UserInfoFragment.class) == null);
        click(shown(MineFragment.class), R.id.tv_minaJumpSetting);
        return shown(UserInfoFragment.class);
    }

    /** Waits until a fragment of the type is on screen, on top of the stack or a page of the tabs. */
    private static <T extends Fragment> T shown(Class<T> type) throws InterruptedException {
        // A one-element array lets the lambda record the fragment it found, since lambdas can
        // capture only effectively final locals.
        Object[] found = new Object[1];
        Backend.until(() -> (found[0] = find(type)) != null);
        return type.cast(found[0]);
    }

    /**
     * Searches the main fragment's parent manager first, for pushed pages such as login, skipping
     * hidden ones left under the top page. It then searches the child manager, which holds the tab
     * pages, and returns the first match or null.
     */
    private static Fragment find(Class<?> type) {
        MainFragment main = MainFragment.getInstance();
        for (Fragment f : main.getParentFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isResumed() && !f.isHidden() && f.getView() != null) {
                return f;
            }
        }
        for (Fragment f : main.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isResumed() && f.getView() != null) {
                return f;
            }
        }
        return null;
    }

    private static void click(Fragment fragment, int id) {
        // The id must be in the fragment's view; a missing id throws a NullPointerException.
        fragment.getView().findViewById(id).performClick();
    }

    private static void type(Fragment fragment, int id, String text) {
        ((EditText) fragment.getView().findViewById(id)).setText(text);
    }

    private static String text(Fragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    /** Clicks the text's nearest clickable view, as a tap on it would. */
    private static void clickText(View root, String text) {
        // Climbs the parents from the view holding the text until a clickable one is reached,
        // since the text view itself may not take clicks.
        View view = Backend.findText(root, text);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }
}
