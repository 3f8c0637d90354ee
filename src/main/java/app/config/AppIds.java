/*
 * Gathers the app's view ids from R.id as named constants, so code can refer to them through one
 * class. Each of the 92 fields is a public static final int set from the R.id field of exactly the
 * same name. If a view id is renamed or removed, this class stops compiling rather than failing at
 * run time. The fields are kept in name order.
 */
package app.config;

import com.xmybao.xg.siba.R;

/**
 * View ids the code names through this class; each equals {@code R.id} of the same name.
 */
public final class AppIds {

    /**
     * Private and empty, so the class is never instantiated and its fields are read statically.
     */
    private AppIds() {
    }

    /**
     * To add an id, declare a field with the same name on both sides and put it in its sorted
     * place.
     */
    public static final int ban_bannerImage = R.id.ban_bannerImage;
    public static final int btn_registerStart = R.id.btn_registerStart;
    public static final int et_commentSendContent = R.id.et_commentSendContent;
    /**
     * Edit0 has only its own id, while Edit1 through Edit7 each add a HintL and a HintR id, 22
     * fields in all.
     */
    public static final int et_conversionUtilEdit0 = R.id.et_conversionUtilEdit0;
    public static final int et_conversionUtilEdit1 = R.id.et_conversionUtilEdit1;
    public static final int et_conversionUtilEdit1HintL = R.id.et_conversionUtilEdit1HintL;
    public static final int et_conversionUtilEdit1HintR = R.id.et_conversionUtilEdit1HintR;
    public static final int et_conversionUtilEdit2 = R.id.et_conversionUtilEdit2;
    public static final int et_conversionUtilEdit2HintL = R.id.et_conversionUtilEdit2HintL;
    public static final int et_conversionUtilEdit2HintR = R.id.et_conversionUtilEdit2HintR;
    public static final int et_conversionUtilEdit3 = R.id.et_conversionUtilEdit3;
    public static final int et_conversionUtilEdit3HintL = R.id.et_conversionUtilEdit3HintL;
    public static final int et_conversionUtilEdit3HintR = R.id.et_conversionUtilEdit3HintR;
    public static final int et_conversionUtilEdit4 = R.id.et_conversionUtilEdit4;
    public static final int et_conversionUtilEdit4HintL = R.id.et_conversionUtilEdit4HintL;
    public static final int et_conversionUtilEdit4HintR = R.id.et_conversionUtilEdit4HintR;
    public static final int et_conversionUtilEdit5 = R.id.et_conversionUtilEdit5;
    public static final int et_conversionUtilEdit5HintL = R.id.et_conversionUtilEdit5HintL;
    public static final int et_conversionUtilEdit5HintR = R.id.et_conversionUtilEdit5HintR;
    public static final int et_conversionUtilEdit6 = R.id.et_conversionUtilEdit6;
    public static final int et_conversionUtilEdit6HintL = R.id.et_conversionUtilEdit6HintL;
    public static final int et_conversionUtilEdit6HintR = R.id.et_conversionUtilEdit6HintR;
    public static final int et_conversionUtilEdit7 = R.id.et_conversionUtilEdit7;
    public static final int et_conversionUtilEdit7HintL = R.id.et_conversionUtilEdit7HintL;
    public static final int et_conversionUtilEdit7HintR = R.id.et_conversionUtilEdit7HintR;
    /**
     * Result0 through Result6 each come with a HintL and a HintR id, 21 fields in all.
     */
    public static final int et_conversionUtilResult0 = R.id.et_conversionUtilResult0;
    public static final int et_conversionUtilResult0HintL = R.id.et_conversionUtilResult0HintL;
    public static final int et_conversionUtilResult0HintR = R.id.et_conversionUtilResult0HintR;
    public static final int et_conversionUtilResult1 = R.id.et_conversionUtilResult1;
    public static final int et_conversionUtilResult1HintL = R.id.et_conversionUtilResult1HintL;
    public static final int et_conversionUtilResult1HintR = R.id.et_conversionUtilResult1HintR;
    public static final int et_conversionUtilResult2 = R.id.et_conversionUtilResult2;
    public static final int et_conversionUtilResult2HintL = R.id.et_conversionUtilResult2HintL;
    public static final int et_conversionUtilResult2HintR = R.id.et_conversionUtilResult2HintR;
    public static final int et_conversionUtilResult3 = R.id.et_conversionUtilResult3;
    public static final int et_conversionUtilResult3HintL = R.id.et_conversionUtilResult3HintL;
    public static final int et_conversionUtilResult3HintR = R.id.et_conversionUtilResult3HintR;
    public static final int et_conversionUtilResult4 = R.id.et_conversionUtilResult4;
    public static final int et_conversionUtilResult4HintL = R.id.et_conversionUtilResult4HintL;
    public static final int et_conversionUtilResult4HintR = R.id.et_conversionUtilResult4HintR;
    public static final int et_conversionUtilResult5 = R.id.et_conversionUtilResult5;
    public static final int et_conversionUtilResult5HintL = R.id.et_conversionUtilResult5HintL;
    public static final int et_conversionUtilResult5HintR = R.id.et_conversionUtilResult5HintR;
    public static final int et_conversionUtilResult6 = R.id.et_conversionUtilResult6;
    public static final int et_conversionUtilResult6HintL = R.id.et_conversionUtilResult6HintL;
    public static final int et_conversionUtilResult6HintR = R.id.et_conversionUtilResult6HintR;
    /**
     * The name sort scatters ids that share a word such as register across the list.
     * btn_registerStart, et_registerPhone, qabtn_registerSendVerificationCode and tv_registerTitle
     * fall in different places because their prefixes differ.
     */
    public static final int et_feedbackContent = R.id.et_feedbackContent;
    public static final int et_logonPassword = R.id.et_logonPassword;
    public static final int et_logonPhone = R.id.et_logonPhone;
    public static final int et_quotationSearchEdit = R.id.et_quotationSearchEdit;
    public static final int et_registerPassword = R.id.et_registerPassword;
    public static final int et_registerPhone = R.id.et_registerPhone;
    public static final int et_registerVerificationCode = R.id.et_registerVerificationCode;
    public static final int et_replySendContent = R.id.et_replySendContent;
    public static final int et_searchContent = R.id.et_searchContent;
    public static final int ibtn_logonStart = R.id.ibtn_logonStart;
    public static final int include_aboutUsTop = R.id.include_aboutUsTop;
    public static final int include_commentSendTop = R.id.include_commentSendTop;
    public static final int include_feedbackTop = R.id.include_feedbackTop;
    /**
     * Among the conversionUtil groups, only Edit7, Result5 and Result6 have a Box id.
     */
    public static final int ll_conversionUtilEdit7Box = R.id.ll_conversionUtilEdit7Box;
    public static final int ll_conversionUtilResult5Box = R.id.ll_conversionUtilResult5Box;
    public static final int ll_conversionUtilResult6Box = R.id.ll_conversionUtilResult6Box;
    public static final int pb_bannerLoad = R.id.pb_bannerLoad;
    public static final int qabtn_registerSendVerificationCode = R.id.qabtn_registerSendVerificationCode;
    public static final int qglv_userInfoBox = R.id.qglv_userInfoBox;
    public static final int qtb_topMain = R.id.qtb_topMain;
    public static final int qts_conversionStockType = R.id.qts_conversionStockType;
    public static final int qts_mainTab = R.id.qts_mainTab;
    public static final int qts_newsListFragments = R.id.qts_newsListFragments;
    public static final int qts_newsTab = R.id.qts_newsTab;
    public static final int rv_findCommentList = R.id.rv_findCommentList;
    public static final int rv_list = R.id.rv_list;
    public static final int srl_listLoad = R.id.srl_listLoad;
    public static final int srl_rv_findCommentLoad = R.id.srl_rv_findCommentLoad;
    public static final int srl_webLoad = R.id.srl_webLoad;
    public static final int tv_minaSimulationMoney = R.id.tv_minaSimulationMoney;
    public static final int tv_minaUserName = R.id.tv_minaUserName;
    /**
     * The quotation ids sort on the letters after quotation, giving DPrice, DPriceNum,
     * OperationHoldMoney, SePrice, SeZD, SeZDF, ZPrice and ZPriceNum in that order.
     */
    public static final int tv_quotationDPrice = R.id.tv_quotationDPrice;
    public static final int tv_quotationDPriceNum = R.id.tv_quotationDPriceNum;
    public static final int tv_quotationOperationHoldMoney = R.id.tv_quotationOperationHoldMoney;
    public static final int tv_quotationSePrice = R.id.tv_quotationSePrice;
    public static final int tv_quotationSeZD = R.id.tv_quotationSeZD;
    public static final int tv_quotationSeZDF = R.id.tv_quotationSeZDF;
    public static final int tv_quotationZPrice = R.id.tv_quotationZPrice;
    public static final int tv_quotationZPriceNum = R.id.tv_quotationZPriceNum;
    public static final int tv_registerJumpForgetPassword = R.id.tv_registerJumpForgetPassword;
    public static final int tv_registerTitle = R.id.tv_registerTitle;
    public static final int tv_replyCommentUserContent = R.id.tv_replyCommentUserContent;
    public static final int tv_replyCommentUserName = R.id.tv_replyCommentUserName;
    public static final int vp_conversionStockFragments = R.id.vp_conversionStockFragments;
    public static final int vp_mainTabFragments = R.id.vp_mainTabFragments;
    /**
     * Sorts last; a new name that sorts after it goes below this line.
     */
    public static final int wv_webContent = R.id.wv_webContent;
}
