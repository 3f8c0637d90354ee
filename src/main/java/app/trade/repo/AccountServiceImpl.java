/*
 * Implements the account operations of LoginApi by posting requests through the bean classes'
 * static post helpers and parsing each okhttp Response with BeanUtil.getBean, where a null bean
 * counts as failure. Login, profile fetch and profile update write the returned token, id, name,
 * phone and a password into the shared UserAccount, so later calls that read getToken and getId
 * use the new session. Registration, password reset and verification codes send only request data
 * and leave local state alone. Every request carries the mark given to the constructor.
 */
package app.trade.repo;

import app.remote.api.LoginApi;
import app.remote.api.UserAccount;
import app.util.BeanUtil;

import com.mivevo.xinjiyuan.llxbhutil.entity.bean.one.User1InfoBean;
import com.mivevo.xinjiyuan.llxbhutil.entity.bean.one.User1InfoModifyBean;
import com.mivevo.xinjiyuan.llxbhutil.entity.bean.one.User1LogonBean;
import com.mivevo.xinjiyuan.llxbhutil.entity.bean.one.User1PasswordForgetBean;
import com.mivevo.xinjiyuan.llxbhutil.entity.bean.one.User1RegisteredBean;
import com.mivevo.xinjiyuan.llxbhutil.entity.bean.one.VerificationCode1Bean;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.PropertyReference0Impl;
import kotlin.reflect.KProperty;

import okhttp3.Response;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AccountServiceImpl implements LoginApi {


    /**
     * Identifier sent with every request; the constructor rejects null.
     */
    @NotNull
    public final String mark;
    public final UserAccount localInfoUtil;

    /**
     * Posts the stored token and id; when a bean comes back, its data replaces the saved account,
     * including the password taken from the response.
     */
    public User1InfoBean fetchUserInfo() {
        Response response = User1InfoBean.post(this.localInfoUtil.getToken(),
                this.localInfoUtil.getId(), mark);
        User1InfoBean result = BeanUtil.getBean(response, User1InfoBean.class);
        if (result != null) {
            User1InfoBean.DataBean dataBean = result.getData();
            this.localInfoUtil.saveAccount(dataBean.getToken(), String.valueOf(dataBean.getId()),
                    dataBean.getName(), dataBean.getPhone(), dataBean.getPwd());

        }
        return result;
    }

    public boolean modifyUserInfo(@NotNull String name, char gender, int year, int month,
                                  int day) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        // Both values are computed on their first getValue, which happens in the request below;
        // the suppliers turn out-of-range input into an empty string.
        final Lazy<String> sex = LazyKt.lazy(new GenderStringSupplier(gender));

        final Lazy<String> birthday = LazyKt.lazy(new DateStringSupplier(year, month, day));

        boolean isSuccess = false;

        Response response = User1InfoModifyBean.post(this.localInfoUtil.getToken(),
                this.localInfoUtil.getId(), mark, name, sex.getValue(),
                birthday.getValue());

        User1InfoModifyBean result = BeanUtil.getBean(response, User1InfoModifyBean.class);

        // True means only that the response parsed to a bean.
        if (result != null) {
            isSuccess = true;
            User1InfoModifyBean.DataBean dataBean = result.getData();
            // The response carries no password here, so the locally saved password is written back
            // to keep the stored credentials as they were.
            localInfoUtil.saveAccount(dataBean.getToken(), String.valueOf(dataBean.getId())
                    , dataBean.getName(), dataBean.getPhone(),
                    localInfoUtil.getPassword());
        }
        return isSuccess;
    }

    public VerificationCode1Bean fetchVerificationCode(@Nullable String phone,
                                                       boolean forgotPassword) {
        // The code type is "2" for a forgotten-password code and "1" otherwise.
        Response response = VerificationCode1Bean.post(phone, mark, forgotPassword
                ? "2" : "1");
        VerificationCode1Bean result = BeanUtil.getBean(response,
                VerificationCode1Bean.class);

        // throwNpe throws a NullPointerException, so the return null below is never reached;
        // callers get either a bean or an exception.
        if (result == null) {
            Intrinsics.throwNpe();
            return null;
        }
        return result;

    }

    public boolean resetPassword(@Nullable String phone, @Nullable String verificationCode,
                                 @Nullable String password) {
        Response response =
                User1PasswordForgetBean.post(phone, verificationCode, password, mark);

        boolean isSuccess = false;

        User1PasswordForgetBean result = BeanUtil.getBean(response,
                User1PasswordForgetBean.class);

        // Success rests only on a parsed bean; no local state changes here.
        if (result != null) {
            isSuccess = true;
        }

        return isSuccess;
    }

    public User1RegisteredBean register(String phone,
                                            String password,
                                            String verificationCode) {
        // Registration does not save the account locally; only login, fetchUserInfo and
        // modifyUserInfo write to localInfoUtil.
        Response response = User1RegisteredBean.post(phone, password, verificationCode, mark);
        User1RegisteredBean result = BeanUtil.getBean(response,
                User1RegisteredBean.class);
        if (result == null) {
            Intrinsics.throwNpe();
            return null;
        }
        return result;
    }


    @Override
    public User1LogonBean login(String phone, String password) {
        Response response = User1LogonBean.post(phone, password, this.mark);
        User1LogonBean result = BeanUtil.getBean(response, User1LogonBean.class);
        User1LogonBean.DataBean dataBean;
        if (result == null) {
            dataBean = null;
        } else {
            dataBean = result.getData();
        }

        if (dataBean != null) {
            // Unlike fetchUserInfo, the password saved is the one the caller passed, not a value
            // from the response.
            this.localInfoUtil.saveAccount(dataBean.getToken(), String.valueOf(dataBean.getId()), dataBean.getName(), dataBean.getPhone(), password);
        }

        // The account is saved before this check, and a null result then throws a
        // NullPointerException instead of returning.
        if (result == null) {
            Intrinsics.throwNpe();

        }

        return result;
    }

    /**
     * Property references for the two lazy values in modifyUserInfo, filled once by the static
     * block in the order sex, birthday.
     */
    public static final KProperty[] delegatedProperties;

    public AccountServiceImpl(@NotNull String mark, @NotNull UserAccount localInfoUtil) {
        Intrinsics.checkParameterIsNotNull(mark, "mark");
        Intrinsics.checkParameterIsNotNull(localInfoUtil, "localInfoUtil");
        this.mark = mark;
        this.localInfoUtil = localInfoUtil;
    }

    static {
        PropertyReference0Impl sexProperty = new PropertyReference0Impl(Reflection.getOrCreateKotlinClass(AccountServiceImpl.class), "mSex", "<v#0>");
        Reflection.property0(sexProperty);
        PropertyReference0Impl birthdayProperty = new PropertyReference0Impl(Reflection.getOrCreateKotlinClass(AccountServiceImpl.class), "mBirthday", "<v#1>");
        Reflection.property0(birthdayProperty);
        delegatedProperties = new KProperty[]{sexProperty, birthdayProperty};
    }
}
