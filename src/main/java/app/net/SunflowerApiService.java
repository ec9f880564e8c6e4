/*
 * Declares the app's server endpoints as a Retrofit interface in which every method is an HTTP
 * POST returning an RxJava 3 Observable of a bean parsed from the response. Methods marked
 * FormUrlEncoded send their arguments as form fields, either one per Field parameter or all
 * entries of a FieldMap, while the unannotated ones post no parameters. Paths without a leading
 * slash resolve against the base URL's full path, paths with one resolve against its host root,
 * and the two absolute URLs bypass the base URL entirely. Retrofit rejects null FieldMap keys or
 * values, so callers must fill every map entry.
 */
package app.net;

import com.spring.sunflower.bean.AccountBean;
import com.spring.sunflower.bean.AccountMoneyBean;
import com.spring.sunflower.bean.AnchorDetailBean;
import com.spring.sunflower.bean.AnchorGiftReceivedBean;
import com.spring.sunflower.bean.AuthCodeBean;
import com.spring.sunflower.bean.BalanceBean;
import com.spring.sunflower.bean.BannerBean;
import com.spring.sunflower.bean.BillBean;
import com.spring.sunflower.bean.BillListBean;
import com.spring.sunflower.bean.BlackHasBean;
import com.spring.sunflower.bean.BlackListBean;
import com.spring.sunflower.bean.CallRecordBean;
import com.spring.sunflower.bean.ChatGiftBean;
import com.spring.sunflower.bean.ChatPeopleBean;
import com.spring.sunflower.bean.CheckApplyFaceVerifyBean;
import com.spring.sunflower.bean.CommonBean;
import com.spring.sunflower.bean.FaceAuthStatusBean;
import com.spring.sunflower.bean.FansBean;
import com.spring.sunflower.bean.GiveGiftBean;
import com.spring.sunflower.bean.HelloBean;
import com.spring.sunflower.bean.IncomeChatBean;
import com.spring.sunflower.bean.IncomeGiftBean;
import com.spring.sunflower.bean.IncomeVideoChatBean;
import com.spring.sunflower.bean.LabelBean;
import com.spring.sunflower.bean.LatestVisitorBean;
import com.spring.sunflower.bean.LatestVisitorNumBean;
import com.spring.sunflower.bean.LiveAcceptChatBean;
import com.spring.sunflower.bean.LiveApplyChatBean;
import com.spring.sunflower.bean.LoginByAuthCodeBean;
import com.spring.sunflower.bean.NearbyBean;
import com.spring.sunflower.bean.NewGiftBagBean;
import com.spring.sunflower.bean.PhotoListBean;
import com.spring.sunflower.bean.PhotoListReleaseBean;
import com.spring.sunflower.bean.RecommendAnchorsBean;
import com.spring.sunflower.bean.STSCertBean;
import com.spring.sunflower.bean.SignInBean;
import com.spring.sunflower.bean.TalkRepositoryBean;
import com.spring.sunflower.bean.TaskAwardDailyBean;
import com.spring.sunflower.bean.TaskAwardSignBean;
import com.spring.sunflower.bean.TaskBean;
import com.spring.sunflower.bean.TicketBackgroundBean;
import com.spring.sunflower.bean.UserAuthBean;
import com.spring.sunflower.bean.UserInfoUpdateBean;
import com.spring.sunflower.bean.VersionBean;
import com.spring.sunflower.bean.VideoCommentBean;
import com.spring.sunflower.bean.VideoCommentReleaseBean;
import com.spring.sunflower.bean.VideoListBean;
import com.spring.sunflower.bean.VideoPlayBean;
import com.spring.sunflower.bean.VideoShowReleaseBean;
import com.spring.sunflower.bean.VideoSubCommentReleaseBean;
import com.spring.sunflower.bean.WeChatH5Bean;
import com.spring.sunflower.bean.WeChatH5PayResultBean;
import com.spring.sunflower.bean.WithdrawRecordBean;

import java.util.Map;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit only accepts FormUrlEncoded on a method that has at least one Field or FieldMap
 * parameter, so any new parameterless endpoint must omit it. The same path can be mapped more than
 * once to parse into different beans: queryVideoList and queryVideoPlayList both post to
 * member-video page-query. Paths that differ only by a leading slash can reach different URLs when
 * the base URL has a path segment, as with checkFaceVerifyApplication and checkUserAuth. The field
 * names inside each FieldMap are set by the callers building it.
 */
public interface SunflowerApiService {

    /**
     * 短信发送
     */
    @FormUrlEncoded
    @POST("sms-send")
    Observable<AuthCodeBean> sendSmsCode(@FieldMap Map<String, String> paramList);

    /**
     * 获取全部横幅
     */
    @POST("banner/all")
    Observable<BannerBean> queryBanners();

    /**
     * 存储截图
     */
    @FormUrlEncoded
    @POST("/live/screenshot")
    Observable<CommonBean> uploadScreenshot(@Field("roomId") int roomId, @Field("picFullUrl") String picFullUrl);

    /**
     * 主播申请聊天
     */
    @FormUrlEncoded
    @POST("live/anchor-apply-chat")
    Observable<LiveApplyChatBean> applyAnchorChat(@Field("memberId") String memberId);

    /**
     * 上传位置信息
     */
    @FormUrlEncoded
    @POST("member/update-location")
    Observable<CommonBean> updateLocation(@FieldMap Map<String, String> paramList);

    /**
     * 主播取消聊天
     */
    @FormUrlEncoded
    @POST("live/cancel-chat-anchor")
    Observable<CommonBean> cancelAnchorChat(@FieldMap Map<String, String> paramList);

    /**
     * 快速登陆
     */
    @FormUrlEncoded
    @POST("member/quickLogin")
    Observable<LoginByAuthCodeBean> quickLogin(@FieldMap Map<String, String> paramList);

    /**
     * 下单落地支付宝
     */
    @FormUrlEncoded
    @POST("pay-order/alipay-generate")
    Observable<CommonBean> generateAlipayOrder(@FieldMap Map<String, String> paramList);

    /**
     * 下单落地微信h5支付
     */
    @FormUrlEncoded
    @POST("http://www.sample-pay.example/pay-order/wxH5Pay-generate")
    Observable<WeChatH5Bean> generateWeChatH5Pay(@FieldMap Map<String, String> paramList);

    /**
     * 下单落地微信h5支付
     */
    @FormUrlEncoded
    @POST("https://app.sample-pay.example/pay-order/wxH5Pay-generate")
    Observable<WeChatH5Bean> generateWeChatH5PayUrl(@FieldMap Map<String, String> paramList);

    /**
     * 获取聊天相关的人员
     */
    @POST("im/queryImRelated")
    Observable<ChatPeopleBean> queryRelatedChatPeople();

    /**
     * 查询当前账户
     */
    @POST("/member/queryMemberAccount")
    Observable<AccountBean> queryAccount();

    /**
     * 上报客户端在线状态
     */
    @POST("member-online/keep")
    Observable<CommonBean> keepOnline();

    /**
     * 删除账户
     */
    @POST("member/accountDelete")
    Observable<CommonBean> deleteAccount();

    /**
     * 获取新人礼包
     */
    @POST("member/newcomerGift")
    Observable<NewGiftBagBean> fetchNewcomerGift();

    /**
     * 获取充值项目
     */
    @FormUrlEncoded
    @POST("pay-order/exchange-list")
    Observable<BalanceBean> queryExchangeList(@Field("type") String type);

    /**
     * 批量打招呼
     */
    @FormUrlEncoded
    @POST("member/sayHello")
    Observable<BlackHasBean> sayHelloToAnchors(@Field("anchorIdList") String anchorIdList);

    /**
     * 视频分页查询
     */
    @FormUrlEncoded
    @POST("/member-video/page-query")
    Observable<VideoListBean> queryVideoList(@FieldMap Map<String, String> paramList);

    /**
     * 视频播放页分页查询
     */
    @FormUrlEncoded
    @POST("/member-video/page-query")
    Observable<VideoPlayBean> queryVideoPlayList(@FieldMap Map<String, String> paramList);

    /**
     * 获取查看人数统计
     */
    @POST("memberVisitLog/visitorStatic")
    Observable<LatestVisitorNumBean> queryVisitorStatistics();

    /**
     * 获取票券背景
     */
    @POST("getTicketBackground")
    Observable<TicketBackgroundBean> fetchTicketBackground();

    /**
     * 推荐视频列表
     */
    @FormUrlEncoded
    @POST("/member-video/recommend")
    Observable<VideoPlayBean> queryRecommendedVideos(@FieldMap Map<String, String> paramList);

    /**
     * 获取访客列表
     */
    @FormUrlEncoded
    @POST("memberVisitLog/pageQuery")
    Observable<LatestVisitorBean> queryVisitorLog(@FieldMap Map<String, String> paramList);

    /**
     * 用户端-获取签到任务列表
     */
    @FormUrlEncoded
    @POST("member/pageQuerySignIn")
    Observable<TaskAwardSignBean> querySignInTasks(@Field("pageIndex") String pageIndex);

    /**
     * 设备注册
     */
    @POST("member/deviceRegister")
    Observable<LoginByAuthCodeBean> registerDevice();

    /**
     * 每日签到
     */
    @POST("/member/signIn")
    Observable<SignInBean> signIn();

    /**
     * 获取sts临时权限认证
     */
    @POST("sts-cert")
    Observable<STSCertBean> fetchStsCert();

    /**
     * 获取签到记录
     */
    @POST("member/querySignInRecord")
    Observable<SignInBean> querySignInRecord();

    /**
     * 用户端在线校验
     */
    @FormUrlEncoded
    @POST("live/online-verifyMember")
    Observable<CommonBean> verifyMemberOnline(@Field("roomId") String roomId);

    /**
     * 分页查询每日任务奖励
     */
    @FormUrlEncoded
    @POST("member/pageQueryTask")
    Observable<TaskAwardDailyBean> queryTaskPage(@FieldMap Map<String, String> paramList);

    /**
     * 版本更新
     */
    @Deprecated
    @POST("app/version")
    Observable<VersionBean> getVersion();

    /**
     * 礼物列表--所有
     */
    @POST("gift/query-all")
    Observable<ChatGiftBean> queryAllGifts();

    /**
     * 任务列表
     */
    @POST("/member/queryTask")
    Observable<TaskBean> queryTasks();

    /**
     * 打招呼
     */
    @FormUrlEncoded
    @POST("member/greeted")
    Observable<BlackHasBean> greetMember(@Field("anchorId") String anchorId, @Field("MID") String memberId);

    /**
     * 赠送礼物
     */
    @FormUrlEncoded
    @POST("gift/give")
    Observable<GiveGiftBean> giveGift(@FieldMap Map<String, String> paramList);

    /**
     * 用户端—获取支付状态
     */
    @FormUrlEncoded
    @POST("pay-order/queryOrderInfo")
    Observable<WeChatH5PayResultBean> queryPayOrderInfo(@Field("orderNo") String orderNo);

    /**
     * 校验人脸认证申请
     */
    @POST("/member/checkApplyCertified")
    Observable<CheckApplyFaceVerifyBean> checkFaceVerifyApplication();

    /**
     * 获取话术库
     */
    @POST("im/talkRepository")
    Observable<TalkRepositoryBean> queryTalkRepository();

    /**
     * 修改个人信息
     */
    @FormUrlEncoded
    @POST("member/update")
    Observable<UserInfoUpdateBean> updateMember(@FieldMap Map<String, String> paramList);

    /**
     * 拉取指定用户有关信息
     */
    @FormUrlEncoded
    @POST("member/show-detail")
    Observable<AnchorDetailBean> queryAnchorDetail(@FieldMap Map<String, String> paramList);

    /**
     * 上报在线心情
     */
    @FormUrlEncoded
    @POST("member/onlineMood")
    Observable<CommonBean> setOnlineMood(@Field("onlineMood") String onlineMood);

    /**
     * 搜索附近主播
     */
    @FormUrlEncoded
    @POST("anchors/query-nearby")
    Observable<NearbyBean> queryNearbyAnchors(@Field("pageIndex") int pageIndex);

    /**
     * type下的所有键值对
     */
    @FormUrlEncoded
    @POST("system-dict/type")
    Observable<LabelBean> queryDictByType(@Field("type") String type);

    /**
     * 点赞评论
     */
    @FormUrlEncoded
    @POST("member-video/comment/like")
    Observable<CommonBean> likeVideoComment(@Field("likeFlag") String likeFlag, @Field("commentId") String commentId);

    /**
     * 拉取推荐主播列表
     */
    @FormUrlEncoded
    @POST("anchors/fruitPageQuery")
    Observable<RecommendAnchorsBean> queryRecommendedAnchors(@Field("pageIndex") String pageIndex);

    /**
     * 登陆
     */
    @FormUrlEncoded
    @POST("member/login")
    Observable<LoginByAuthCodeBean> loginByAuthCode(@FieldMap Map<String, String> paramList);

    /**
     * 个人注册
     */
    @FormUrlEncoded
    @POST("member/register-personal")
    Observable<LoginByAuthCodeBean> registerPersonal(@FieldMap Map<String, String> paramList);

    /**
     * 提交用户反馈意见
     */
    @FormUrlEncoded
    @POST("memberFeedback")
    Observable<CommonBean> submitFeedback(@FieldMap Map<String, String> paramList);

    /**
     * 提交申请
     */
    @POST("member/apply")
    Observable<BlackHasBean> applyMember();

    /**
     * 用户申请聊天
     */
    @FormUrlEncoded
    @POST("live/apply-chat")
    Observable<LiveApplyChatBean> applyLiveChat(@FieldMap Map<String, String> paramList);

    /**
     * 提现申请
     */
    @FormUrlEncoded
    @POST("anchor-cash/apply")
    Observable<BlackHasBean> applyCashWithdrawal(@FieldMap Map<String, String> paramList);

    /**
     * 获取提现历史记录
     */
    @FormUrlEncoded
    @POST("anchor-cash/page-query")
    Observable<WithdrawRecordBean> queryCashWithdrawals(@FieldMap Map<String, String> paramList);

    /**
     * 主播停止聊天
     */
    @FormUrlEncoded
    @POST("live/stop-chat-anchor")
    Observable<CommonBean> stopChatAnchor(@Field("roomId") String roomId);

    /**
     * 获取账户余额
     */
    @FormUrlEncoded
    @POST("anchor-cash/account-info")
    Observable<AccountMoneyBean> queryAccountMoney(@Field("MID") String memberId);

    /**
     * 验证码绑定手机号
     */
    @FormUrlEncoded
    @POST("member/fruitBindMobile")
    Observable<BlackHasBean> bindMobileByCode(@Field("mobile") String mobile, @Field("code") String code);

    /**
     * 绑定手机号
     */
    @FormUrlEncoded
    @POST("member/bind-mobile")
    Observable<BlackHasBean> bindMobile(@FieldMap Map<String, String> paramList);

    /**
     * 举报用户接口
     */
    @FormUrlEncoded
    @POST("member-report")
    Observable<CommonBean> reportMember(@FieldMap Map<String, String> paramList);

    /**
     * 关注用户
     */
    @FormUrlEncoded
    @POST("member-favorite/set")
    Observable<CommonBean> setFavorite(@FieldMap Map<String, String> paramList);

    /**
     * 取消屏蔽
     */
    @FormUrlEncoded
    @POST("blacklist/remove")
    Observable<CommonBean> removeFromBlacklist(@Field("blackId") String blackId);

    /**
     * 获取购买记录
     */
    @FormUrlEncoded
    @POST("pay-order/page-query")
    Observable<BillListBean> queryPayOrders(@FieldMap Map<String, String> paramList);

    /**
     * 查询主播收到的礼物记录
     */
    @FormUrlEncoded
    @POST("/gift-log/page-query/received")
    Observable<AnchorGiftReceivedBean> queryReceivedGifts(@FieldMap Map<String, String> paramList);

    /**
     * 查询账单流水
     */
    @FormUrlEncoded
    @POST("member/pageQueryBill")
    Observable<BillBean> queryBills(@Field("pageIndex") String pageIndex);

    /**
     * 关注用户列表
     */
    @FormUrlEncoded
    @POST("member-favorite/page-query")
    Observable<FansBean> queryFavorites(@FieldMap Map<String, String> paramList);

    /**
     * 校验用户是否被关注
     */
    @FormUrlEncoded
    @POST("member-favorite/check")
    Observable<CommonBean> checkFavorite(@FieldMap Map<String, String> paramList);

    /**
     * 删除视频
     */
    @FormUrlEncoded
    @POST("member-video/delete")
    Observable<CommonBean> deleteVideo(@FieldMap Map<String, String> paramList);

    /**
     * 获取是否申请人脸接口
     */
    @POST("member/apply-status")
    Observable<FaceAuthStatusBean> queryFaceAuthStatus();

    /**
     * 用户取消聊天
     */
    @FormUrlEncoded
    @POST("live/cancel-chat-member")
    Observable<CommonBean> cancelLiveChatMember(@FieldMap Map<String, String> paramList);

    /**
     * 取消与用户的聊天
     */
    @FormUrlEncoded
    @POST("member/sking/chat/cancelChatMember")
    Observable<CommonBean> cancelMemberChat(@Field("memberId") String memberId);

    /**
     * 取消与主播的聊天
     */
    @FormUrlEncoded
    @POST("member/sking/chat/cancelChatByToMember")
    Observable<CommonBean> cancelChatByToMember(@Field("anchorId") String anchorId);

    /**
     * 黑名单--获取黑名单列表
     */
    @FormUrlEncoded
    @POST("blacklist/page-query")
    Observable<BlackListBean> queryBlacklist(@FieldMap Map<String, String> paramList);

    /**
     * 视频评论
     */
    @FormUrlEncoded
    @POST("member-video/comment/page-query")
    Observable<VideoCommentBean> queryVideoComments(@Field("pageIndex") String pageIndex, @Field("videoId") String videoId);

    /**
     * 添加黑名单
     */
    @FormUrlEncoded
    @POST("blacklist")
    Observable<CommonBean> updateBlacklist(@FieldMap Map<String, String> paramList);

    /**
     * 发表视频评论
     */
    @FormUrlEncoded
    @POST("member-video/comment/release")
    Observable<VideoCommentReleaseBean> releaseVideoComment(@Field("content") String content, @Field("videoId") String videoId);

    /**
     * 用户停止聊天
     */
    @FormUrlEncoded
    @POST("live/stop-chat-member")
    Observable<CommonBean> stopChatMember(@Field("roomId") String roomId);

    /**
     * 查询认证申请状态
     */
    @POST("member/checkApplyCertified")
    Observable<UserAuthBean> checkUserAuth();

    /**
     * 提交认证照片
     */
    @FormUrlEncoded
    @POST("/member/authenticate")
    Observable<BlackHasBean> submitAuthentication(@Field("authPhotoPath") String authPhotoPath, @Field("photoPath") String photoPath);

    /**
     * 视频点赞
     */
    @FormUrlEncoded
    @POST("member-video/like")
    Observable<CommonBean> likeVideo(@Field("likeFlag") String likeFlag, @Field("videoId") String videoId);

    /**
     * 发布视频
     */
    @FormUrlEncoded
    @POST("member-video/release")
    Observable<VideoShowReleaseBean> releaseVideo(@FieldMap Map<String, String> paramList);

    /**
     * 主播端在线校验
     */
    @FormUrlEncoded
    @POST("live/online-verifyAnchor")
    Observable<CommonBean> verifyAnchorOnline(@Field("roomId") String roomId);

    /**
     * 视频聊天收入记录
     */
    @FormUrlEncoded
    @POST("live-room/page-query-consumed")
    Observable<IncomeVideoChatBean> queryConsumedLiveRooms(@Field("pageIndex") String pageIndex);

    /**
     * 通话记录
     */
    @FormUrlEncoded
    @POST("live-room/page-query")
    Observable<CallRecordBean> queryLiveRooms(@Field("pageIndex") String pageIndex);

    /**
     * 聊天收入记录
     */
    @FormUrlEncoded
    @POST("im/pageQuery")
    Observable<IncomeChatBean> queryChatIncome(@Field("pageIndex") String pageIndex);

    /**
     * 取消登录弹窗
     */
    @FormUrlEncoded
    @POST("live/cancelLoginPopup")
    Observable<CommonBean> cancelLoginPopup(@Field("anchorId") String anchorId);

    /**
     * 打招呼列表
     */
    @POST("member/querySayHelloMember")
    Observable<HelloBean> querySayHelloMembers();

    /**
     * 主播与用户聊天
     */
    @FormUrlEncoded
    @POST("member/sking/chat/anchorMemberChat")
    Observable<LiveAcceptChatBean> anchorMemberChat(@Field("anchorId") String anchorId);

    /**
     * 接受聊天
     */
    @FormUrlEncoded
    @POST("live/accept-chat")
    Observable<LiveAcceptChatBean> acceptLiveChat(@FieldMap Map<String, String> paramList);

    /**
     * 礼物收入记录
     */
    @FormUrlEncoded
    @POST("gift-log/page-query")
    Observable<IncomeGiftBean> queryGiftLog(@Field("pageIndex") String pageIndex);

    /**
     * 查询照片列表
     */
    @FormUrlEncoded
    @POST("/member-photo/page-query")
    Observable<PhotoListBean> queryPhotos(@FieldMap Map<String, String> paramList);

    /**
     * 发布照片
     */
    @FormUrlEncoded
    @POST("member-photo/release")
    Observable<PhotoListReleaseBean> releasePhoto(@FieldMap Map<String, String> paramList);

    /**
     * 删除照片
     */
    @FormUrlEncoded
    @POST("member-photo/delete")
    Observable<CommonBean> deletePhoto(@FieldMap Map<String, String> paramList);

    /**
     * 发表评论的评论
     */
    @FormUrlEncoded
    @POST("member-video/comment/sub/release")
    Observable<VideoSubCommentReleaseBean> releaseVideoSubComment(@Field("content") String content, @Field("parentCommentId") String parentCommentId);

    /**
     * 查询黑名单
     */
    @FormUrlEncoded
    @POST("blacklist/has-black")
    Observable<BlackHasBean> checkBlacklist(@FieldMap Map<String, String> paramList);

}
