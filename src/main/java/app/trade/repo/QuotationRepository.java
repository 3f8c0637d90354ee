/*
 * Fetches trading data from the server: quotation lists, K-line data, buy and sell quotes,
 * holdings, deals and account info. Each call posts through a bean's static helper and parses the
 * okhttp Response with parseResponse, which hands off to BeanUtil.getBean. Calls tied to the user
 * check UserAccount.getStatus first and send the stored token; when logged out they return null or
 * an empty list without a request. Market quotations and K-line data need no login.
 */
package app.trade.repo;

import app.remote.api.QuotationApi;
import app.remote.api.UserAccount;
import app.util.BeanUtil;

import com.mivevo.xinjiyuan.llxbhutil.entity.bean.one.Quotation1Bean;
import com.mivevo.xinjiyuan.llxbhutil.entity.bean.one.Quotation1BuyBean;
import com.mivevo.xinjiyuan.llxbhutil.entity.bean.one.Quotation1DealBean;
import com.mivevo.xinjiyuan.llxbhutil.entity.bean.one.Quotation1HoldBean;
import com.mivevo.xinjiyuan.llxbhutil.entity.bean.one.Quotation1KLine1Bean;
import com.mivevo.xinjiyuan.llxbhutil.entity.bean.one.Quotation1SellBean;
import com.mivevo.xinjiyuan.llxbhutil.entity.bean.one.User1AnalogDiskInfoBean;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

/**
 * 【行情】工具类（基于REST）
 * @property localInfoUtil UserAccount
 */
public final class QuotationRepository implements QuotationApi {


    @NotNull
    public final UserAccount localInfoUtil;

    /**
     * @param localInfoUtil UserAccount 账户管理工具类（SP）
     */
    public QuotationRepository(@NotNull UserAccount localInfoUtil) {
        Intrinsics.checkParameterIsNotNull(localInfoUtil, "localInfoUtil");

        this.localInfoUtil = localInfoUtil;
        this.parser = new Gson();
    }

    public final Gson parser;


    /**
     * @param code String 行情码
     * @param num String
     * @param isBuy Boolean 是否是买入操作，true:买入， false:卖出
     * @return Quotation1BuyBean，未登录时为 null
     */


    @Override
    public Quotation1BuyBean getBuyQuotation(@NotNull String code,
                                             @NotNull String num,
                                             boolean isBuy) {
        Intrinsics.checkParameterIsNotNull(code, "code");
        Intrinsics.checkParameterIsNotNull(num, "num");

        Quotation1BuyBean result = null;
        if (localInfoUtil.getStatus()) {
            // The direction flag is sent as "1" for a buy and "0" for a sell; a null return means
            // logged out or an unparsed reply.
            result = parseResponse(Quotation1BuyBean.post(code,
                    isBuy ? "1" : "0",
                    num, localInfoUtil.getToken()),
                    Quotation1BuyBean.class);
        }
        return result;
    }

    /**
     * 获取用户基础信息，未登录时为 null
     */


    @Override
    public User1AnalogDiskInfoBean getUserInfo() {
        User1AnalogDiskInfoBean result = null;
        if (this.localInfoUtil.getStatus()) {
            // Only the token is sent; no user id is needed for this request.
            result = parseResponse(User1AnalogDiskInfoBean.post(this.localInfoUtil.getToken()), User1AnalogDiskInfoBean.class);
        }
        return result;
    }

    /**
     * 查询 K 线图信息
     *
     * @param quotationCode String
     */

    @NotNull
    @Override
    public Quotation1KLine1Bean getKLine(@NotNull String quotationCode) {
        Intrinsics.checkParameterIsNotNull(quotationCode, "quotationCode");
        // No login check; a failed parse throws a NullPointerException through throwNpe, so the
        // return null below is never reached and callers see a bean or an exception.
        Quotation1KLine1Bean result = parseResponse(Quotation1KLine1Bean.get(quotationCode),
                Quotation1KLine1Bean.class);
        if (result == null) {
            Intrinsics.throwNpe();
            return null;
        }
        return result;
    }

    /**
     * 获取【现仓】列表
     *
     * @param page String 页码
     */
    @NotNull


    @Override
    public List<Quotation1HoldBean.DataBean> getHoldings(@NotNull String page) {
        Intrinsics.checkParameterIsNotNull(page, "page");
        // A new list is returned every time, empty when logged out, when the reply fails to parse
        // or when it has no data, so callers can iterate without null checks.
        List list = new ArrayList();
        boolean isLogin = this.localInfoUtil.getStatus();
        if (isLogin) {
            Quotation1HoldBean result = parseResponse(Quotation1HoldBean.post(page, this.localInfoUtil.getToken()), Quotation1HoldBean.class);
            List tmp = null == result ? null : result.getData();
            if (null != tmp) {
                list.addAll(tmp);
            }
        }
        return list;
    }

    /**
     * 【卖出】获取单个现仓行情数据
     *
     * @param holdId String 现仓id
     */

    @Override
    public Quotation1SellBean getSellQuotation(@NotNull String holdId) {
        Intrinsics.checkParameterIsNotNull(holdId, "holdId");

        Quotation1SellBean result = null;
        if (localInfoUtil.getStatus()) {
            // Posts the holding id with the token; the result stays null when logged out or when
            // the reply does not parse.
            result = parseResponse(Quotation1SellBean.post(holdId,
                    localInfoUtil.getToken()),
                    Quotation1SellBean.class);
        }
        return result;
    }

    /**
     * 获取【行情】列表
     *
     * @param market String 市场
     * @return List<Quotation1Bean.DataBean> 行情列表
     */

    @NotNull


    @Override
    public List<Quotation1Bean.DataBean> getQuotations(@NotNull String market) {
        Intrinsics.checkParameterIsNotNull(market, "market");
        List list = new ArrayList();
        // Requires no login; only the market is posted, and a failed parse yields an empty list
        // rather than an exception.
        Quotation1Bean result = parseResponse(Quotation1Bean.post(market), Quotation1Bean.class);
        List tmp = null == result ? null : result.getData();
        if (null != tmp) {
            list.addAll(tmp);
        }
        return list;
    }

    /**
     * 获取【成交】列表
     *
     * @param page String 页码
     * @return List<Quotation1DealBean.DataBean> 成交列表
     */

    @NotNull


    @Override
    public List<Quotation1DealBean.DataBean> getDeals(@NotNull String page) {
        Intrinsics.checkParameterIsNotNull(page, "page");
        List list = new ArrayList();
        boolean isLogin = this.localInfoUtil.getStatus();
        if (isLogin) {
            // Same shape as getHoldings: page plus token, with any data copied into a fresh list.
            Quotation1DealBean result = parseResponse(Quotation1DealBean.post(page, this.localInfoUtil.getToken()),  Quotation1DealBean.class);
            List tmp = null == result ? null : result.getData();
            if (null != tmp) {
                list.addAll(tmp);
            }
        }
        return list;
    }

    /**
     * Single place where every reply in this class is parsed; callers read a null from
     * BeanUtil.getBean as failure.
     */
    public final <T> T parseResponse(Response result, Class<T> clazz) {
        return BeanUtil.getBean(result, clazz);
    }


}
