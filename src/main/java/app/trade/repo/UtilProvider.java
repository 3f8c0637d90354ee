/*
 * Creates the app's service objects on first request and caches them, so each getter returns the
 * same instance afterwards. All services receive the UserAccount from getLocalInfoUtil, a
 * UserInfoStore built from the Context, so they read and write one shared account object. The mark
 * goes to the account, collection and forum services, and the forum service also receives the
 * DaoSession.
 */
package app.trade.repo;

import android.content.Context;

import app.remote.api.CommentApi;
import app.remote.api.QuotationApi;
import app.remote.api.UserAccount;
import app.util.api.UserInfoStore;

import com.greendao.DaoSession;

import org.jetbrains.annotations.NotNull;

/**
 * App内部工具类提供者。
 * @property accountUtil AccountServiceImpl
 * @property analogDiskUtil QuotationRepository
 * @property localInfoUtil UserInfoStore
 * @property forumUtil CommentAttentionRepository
 * @property collectionUtil CollectionRepository
 */
public final class UtilProvider {

    /**
     * @param mark 标识码
     * @param mContext Context
     * @param daoSession DaoSession
     */
    public UtilProvider(@NotNull String mark, @NotNull Context mContext,
                        @NotNull DaoSession daoSession) {

        this.mark = mark;
        this.mContext = mContext;
        this.daoSession = daoSession;
    }

    @NotNull
    public final String mark;

    @NotNull
    public final Context mContext;

    @NotNull
    public final DaoSession daoSession;

    /**
     * Null until getAccountUtil first runs, so it should be read through the getter.
     */
    public AccountServiceImpl accountUtil;

    @NotNull
    public final AccountServiceImpl getAccountUtil() {
        if (accountUtil == null) {
            accountUtil = new AccountServiceImpl(mark, getLocalInfoUtil());
        }
        return accountUtil;
    }

    public QuotationApi analogDiskUtil;

    @NotNull
    public final QuotationApi getAnalogDiskUtil() {

        if (analogDiskUtil == null) {
            analogDiskUtil = new QuotationRepository(getLocalInfoUtil());
        }
        return analogDiskUtil;
    }

    public CollectionRepository collectionUtil;

    @NotNull
    public final CollectionRepository getCollectionUtil() {
        if (collectionUtil == null) {
            collectionUtil = new CollectionRepository(mark, getLocalInfoUtil());
        }
        return collectionUtil;
    }

    public CommentApi forumUtil;

    @NotNull
    public final CommentApi getForumUtil() {

        if (forumUtil == null) {
            forumUtil = new CommentAttentionRepository(mark, getLocalInfoUtil(), daoSession);
        }
        return forumUtil;
    }


    public UserAccount localInfoUtil;

    @NotNull
    public final UserAccount getLocalInfoUtil() {
        if (localInfoUtil == null) {
            // Created once; every service built by this provider shares this single instance.
            localInfoUtil = new UserInfoStore(mContext);
        }
        return localInfoUtil;
    }
}
