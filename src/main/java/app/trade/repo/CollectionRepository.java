/*
 * Manages the signed-in user's remote collection: listing pages, checking and removing a collected
 * title, and adding one. A request is made only after UserAccount.getStatus reports logged in;
 * otherwise the method returns a neutral value without any request: an empty list, "0", false or
 * null. Requests carry the stored token and id with appMark, and the reply is parsed with
 * BeanUtil.getBean, where a null bean counts as failure. isCollected builds on
 * getCollectionStatus, and addCollectionDefault blanks optional fields before delegating to
 * addCollection.
 */
package app.trade.repo;

import app.remote.api.UserAccount;
import app.util.BeanUtil;

import com.mivevo.xinjiyuan.llxbhutil.entity.bean.one.Collection1AddBean;
import com.mivevo.xinjiyuan.llxbhutil.entity.bean.one.Collection1AllBean;
import com.mivevo.xinjiyuan.llxbhutil.entity.bean.one.Collection1DeleteBean;
import com.mivevo.xinjiyuan.llxbhutil.entity.bean.one.Collection1IsBean;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

public final class CollectionRepository {

    @NotNull
    public final String appMark;
    public final UserAccount localInfoUtil;

    /**
     * Always returns a new list, empty when logged out, when parsing fails or when the server
     * sends no items; page and perPage are sent as decimal strings, so page 2 with 20 per page
     * posts "2" and "20".
     */
    public final List<Collection1AllBean.DataBean> getAllCollections(int page, int perPage) {
        List list = new ArrayList();
        boolean isLogin = this.localInfoUtil.getStatus();
        if (isLogin) {
            Response response = Collection1AllBean.post(this.localInfoUtil.getToken(),
                    this.localInfoUtil.getId(), this.appMark, String.valueOf(page),
                    String.valueOf(perPage));


            Collection1AllBean result = BeanUtil.getBean(response,
                    Collection1AllBean.class);
            if (result != null) {
                List dataList = result.getData();
                if (dataList != null && !dataList.isEmpty()) {

                    list.addAll(dataList);
                }
            }
        }

        return list;
    }

    public final String getCollectionStatus(@NotNull String title) {
        Intrinsics.checkParameterIsNotNull(title, "title");
        boolean isLogin = this.localInfoUtil.getStatus();

        // "0" is the not-collected default, kept when logged out, on a failed parse or when the
        // data is null.
        String result = "0";

            if (isLogin) {
                Response response = Collection1IsBean.post(this.localInfoUtil.getToken(),
                        this.localInfoUtil.getId(), this.appMark, title);
                Collection1IsBean sjzxCollectCheckBean = BeanUtil.getBean(response,
                        Collection1IsBean.class);

                if (sjzxCollectCheckBean != null) {
                    String data = sjzxCollectCheckBean.getData();
                    if (data != null) {
                        result = data;
                    }
                }
            }


        return result;
    }

    public final boolean removeCollection(@NotNull String collectionId) {
        Intrinsics.checkParameterIsNotNull(collectionId, "collectionId");
        boolean isSuccess = false;

        if (this.localInfoUtil.getStatus()) {
            Response response = Collection1DeleteBean.post(this.localInfoUtil.getToken(),
                    this.localInfoUtil.getId(), this.appMark, collectionId);

            Collection1DeleteBean result = BeanUtil.getBean(response, Collection1DeleteBean.class);

            // Success needs a data value other than "0"; a reply whose data is "0" counts as a
            // failed delete, as does a reply with no data.
            isSuccess = result != null && result.getData() != null
                    && !Intrinsics.areEqual(result.getData(), "0");
        }

        return isSuccess;

    }

    public final boolean isCollected(@NotNull String title) {
        Intrinsics.checkParameterIsNotNull(title, "title");
        // Any status other than "0" counts as collected, so a status of "1" gives true and a
        // logged-out user gives false.
        return !Intrinsics.areEqual(this.getCollectionStatus(title),
                "0");
    }

    // Bits 4, 8, 16 and 32 of the mask replace time, other, other2 and other3 with ""
    public static Collection1AddBean.DataBean addCollectionDefault(
            CollectionRepository repository, String title, String url, String time,
            String other, String other2, String other3, int mask, Object marker) {
        // Example: mask 12 has bits 4 and 8 set, so time and other become empty while other2 and
        // other3 pass through; bits 1 and 2 are not examined, so title and url are always passed
        // as given.
        if ((mask & 4) != 0) {
            time = "";
        }

        if ((mask & 8) != 0) {
            other = "";
        }

        if ((mask & 16) != 0) {
            other2 = "";
        }

        if ((mask & 32) != 0) {
            other3 = "";
        }

        return repository.addCollection(title, url, time, other, other2, other3);
    }

    public final Collection1AddBean.DataBean addCollection(@NotNull String title,
                                                   @NotNull String url,
                                                   @NotNull String time,
                                                   @NotNull String other,
                                                   @NotNull String other2,
                                                   @NotNull String other3) {

        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(url, "url");
        Intrinsics.checkParameterIsNotNull(time, "time");
        Intrinsics.checkParameterIsNotNull(other, "other");
        Intrinsics.checkParameterIsNotNull(other2, "other2");
        Intrinsics.checkParameterIsNotNull(other3, "other3");
        // Stays null when logged out or when the reply does not parse; otherwise it is the bean's
        // data, which may itself be null.
        Collection1AddBean.DataBean result =  null;

        if (this.localInfoUtil.getStatus()) {
            Response response = Collection1AddBean.post(this.localInfoUtil.getToken(),
                    this.localInfoUtil.getId(), this.appMark, title, url, time, other, other2,
                    other3);
            Collection1AddBean out = BeanUtil.getBean(response, Collection1AddBean.class);
            if (out != null) {
                result = out.getData();
            }

        }

        return result;
    }

    /**
     * Both arguments are rejected when null before they are stored.
     */
    public CollectionRepository(@NotNull String appMark, @NotNull UserAccount localInfoUtil) {
        Intrinsics.checkParameterIsNotNull(appMark, "appMark");
        Intrinsics.checkParameterIsNotNull(localInfoUtil, "localInfoUtil");
        this.appMark = appMark;
        this.localInfoUtil = localInfoUtil;
    }
}
