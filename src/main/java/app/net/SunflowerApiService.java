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

import l.a.a.b.o_2;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SunflowerApiService {

    /**
     * 短信发送
     */
    @FormUrlEncoded
    @POST("sms-send")
    o_2<AuthCodeBean> sendSmsCode(@FieldMap Map<String, String> paramList);

    /**
     * 获取全部横幅
     */
    @POST("banner/all")
    o_2<BannerBean> queryBanners();

    /**
     * 存储截图
     */
    @FormUrlEncoded
    @POST("/live/screenshot")
    o_2<CommonBean> uploadScreenshot(@Field("roomId") int roomId, @Field("picFullUrl") String picFullUrl);

    /**
     * 主播申请聊天
     */
    @FormUrlEncoded
    @POST("live/anchor-apply-chat")
    o_2<LiveApplyChatBean> applyAnchorChat(@Field("memberId") String memberId);

    /**
     * 上传位置信息
     */
    @FormUrlEncoded
    @POST("member/update-location")
    o_2<CommonBean> updateLocation(@FieldMap Map<String, String> paramList);

    /**
     * 主播取消聊天
     */
    @FormUrlEncoded
    @POST("live/cancel-chat-anchor")
    o_2<CommonBean> cancelAnchorChat(@FieldMap Map<String, String> paramList);

    /**
     * 快速登陆
     */
    @FormUrlEncoded
    @POST("member/quickLogin")
    o_2<LoginByAuthCodeBean> quickLogin(@FieldMap Map<String, String> paramList);

    /**
     * 下单落地支付宝
     */
    @FormUrlEncoded
    @POST("pay-order/alipay-generate")
    o_2<CommonBean> generateAlipayOrder(@FieldMap Map<String, String> paramList);

    /**
     * 下单落地微信h5支付
     */
    @FormUrlEncoded
    @POST("http://www.sample-pay.example/pay-order/wxH5Pay-generate")
    o_2<WeChatH5Bean> generateWeChatH5Pay(@FieldMap Map<String, String> paramList);

    /**
     * 下单落地微信h5支付
     */
    @FormUrlEncoded
    @POST("https://app.sample-pay.example/pay-order/wxH5Pay-generate")
    o_2<WeChatH5Bean> generateWeChatH5PayUrl(@FieldMap Map<String, String> paramList);

    /**
     * 获取聊天相关的人员
     */
    @POST("im/queryImRelated")
    o_2<ChatPeopleBean> queryRelatedChatPeople();

    /**
     * 查询当前账户
     */
    @POST("/member/queryMemberAccount")
    o_2<AccountBean> queryAccount();

    /**
     * 上报客户端在线状态
     */
    @POST("member-online/keep")
    o_2<CommonBean> keepOnline();

    /**
     * 删除账户
     */
    @POST("member/accountDelete")
    o_2<CommonBean> deleteAccount();

    /**
     * 获取新人礼包
     */
    @POST("member/newcomerGift")
    o_2<NewGiftBagBean> fetchNewcomerGift();

    /**
     * 获取充值项目
     */
    @FormUrlEncoded
    @POST("pay-order/exchange-list")
    o_2<BalanceBean> queryExchangeList(@Field("type") String type);

    /**
     * 批量打招呼
     */
    @FormUrlEncoded
    @POST("member/sayHello")
    o_2<BlackHasBean> sayHelloToAnchors(@Field("anchorIdList") String anchorIdList);

    /**
     * 视频分页查询
     */
    @FormUrlEncoded
    @POST("/member-video/page-query")
    o_2<VideoListBean> queryVideoList(@FieldMap Map<String, String> paramList);

    /**
     * 视频播放页分页查询
     */
    @FormUrlEncoded
    @POST("/member-video/page-query")
    o_2<VideoPlayBean> queryVideoPlayList(@FieldMap Map<String, String> paramList);

    /**
     * 获取查看人数统计
     */
    @POST("memberVisitLog/visitorStatic")
    o_2<LatestVisitorNumBean> queryVisitorStatistics();

    /**
     * 获取票券背景
     */
    @POST("getTicketBackground")
    o_2<TicketBackgroundBean> fetchTicketBackground();

    /**
     * 推荐视频列表
     */
    @FormUrlEncoded
    @POST("/member-video/recommend")
    o_2<VideoPlayBean> queryRecommendedVideos(@FieldMap Map<String, String> paramList);

    /**
     * 获取访客列表
     */
    @FormUrlEncoded
    @POST("memberVisitLog/pageQuery")
    o_2<LatestVisitorBean> queryVisitorLog(@FieldMap Map<String, String> paramList);

    /**
     * 用户端-获取签到任务列表
     */
    @FormUrlEncoded
    @POST("member/pageQuerySignIn")
    o_2<TaskAwardSignBean> querySignInTasks(@Field("pageIndex") String pageIndex);

    /**
     * 设备注册
     */
    @POST("member/deviceRegister")
    o_2<LoginByAuthCodeBean> registerDevice();

    /**
     * 每日签到
     */
    @POST("/member/signIn")
    o_2<SignInBean> signIn();

    /**
     * 获取sts临时权限认证
     */
    @POST("sts-cert")
    o_2<STSCertBean> fetchStsCert();

    /**
     * 获取签到记录
     */
    @POST("member/querySignInRecord")
    o_2<SignInBean> querySignInRecord();

    /**
     * 用户端在线校验
     */
    @FormUrlEncoded
    @POST("live/online-verifyMember")
    o_2<CommonBean> verifyMemberOnline(@Field("roomId") String roomId);

    /**
     * 分页查询每日任务奖励
     */
    @FormUrlEncoded
    @POST("member/pageQueryTask")
    o_2<TaskAwardDailyBean> queryTaskPage(@FieldMap Map<String, String> paramList);

    /**
     * 版本更新
     */
    @Deprecated
    @POST("app/version")
    o_2<VersionBean> getVersion();

    /**
     * 礼物列表--所有
     */
    @POST("gift/query-all")
    o_2<ChatGiftBean> queryAllGifts();

    /**
     * 任务列表
     */
    @POST("/member/queryTask")
    o_2<TaskBean> queryTasks();

    /**
     * 打招呼
     */
    @FormUrlEncoded
    @POST("member/greeted")
    o_2<BlackHasBean> greetMember(@Field("anchorId") String anchorId, @Field("MID") String memberId);

    /**
     * 赠送礼物
     */
    @FormUrlEncoded
    @POST("gift/give")
    o_2<GiveGiftBean> giveGift(@FieldMap Map<String, String> paramList);

    /**
     * 用户端—获取支付状态
     */
    @FormUrlEncoded
    @POST("pay-order/queryOrderInfo")
    o_2<WeChatH5PayResultBean> queryPayOrderInfo(@Field("orderNo") String orderNo);

    /**
     * 校验人脸认证申请
     */
    @POST("/member/checkApplyCertified")
    o_2<CheckApplyFaceVerifyBean> checkFaceVerifyApplication();

    /**
     * 获取话术库
     */
    @POST("im/talkRepository")
    o_2<TalkRepositoryBean> queryTalkRepository();

    /**
     * 修改个人信息
     */
    @FormUrlEncoded
    @POST("member/update")
    o_2<UserInfoUpdateBean> updateMember(@FieldMap Map<String, String> paramList);

    /**
     * 拉取指定用户有关信息
     */
    @FormUrlEncoded
    @POST("member/show-detail")
    o_2<AnchorDetailBean> queryAnchorDetail(@FieldMap Map<String, String> paramList);

    /**
     * 上报在线心情
     */
    @FormUrlEncoded
    @POST("member/onlineMood")
    o_2<CommonBean> setOnlineMood(@Field("onlineMood") String onlineMood);

    /**
     * 搜索附近主播
     */
    @FormUrlEncoded
    @POST("anchors/query-nearby")
    o_2<NearbyBean> queryNearbyAnchors(@Field("pageIndex") int pageIndex);

    /**
     * type下的所有键值对
     */
    @FormUrlEncoded
    @POST("system-dict/type")
    o_2<LabelBean> queryDictByType(@Field("type") String type);

    /**
     * 点赞评论
     */
    @FormUrlEncoded
    @POST("member-video/comment/like")
    o_2<CommonBean> likeVideoComment(@Field("likeFlag") String likeFlag, @Field("commentId") String commentId);

    /**
     * 拉取推荐主播列表
     */
    @FormUrlEncoded
    @POST("anchors/fruitPageQuery")
    o_2<RecommendAnchorsBean> queryRecommendedAnchors(@Field("pageIndex") String pageIndex);

    /**
     * 登陆
     */
    @FormUrlEncoded
    @POST("member/login")
    o_2<LoginByAuthCodeBean> loginByAuthCode(@FieldMap Map<String, String> paramList);

    /**
     * 个人注册
     */
    @FormUrlEncoded
    @POST("member/register-personal")
    o_2<LoginByAuthCodeBean> registerPersonal(@FieldMap Map<String, String> paramList);

    /**
     * 提交用户反馈意见
     */
    @FormUrlEncoded
    @POST("memberFeedback")
    o_2<CommonBean> submitFeedback(@FieldMap Map<String, String> paramList);

    /**
     * 提交申请
     */
    @POST("member/apply")
    o_2<BlackHasBean> applyMember();

    /**
     * 用户申请聊天
     */
    @FormUrlEncoded
    @POST("live/apply-chat")
    o_2<LiveApplyChatBean> applyLiveChat(@FieldMap Map<String, String> paramList);

    /**
     * 提现申请
     */
    @FormUrlEncoded
    @POST("anchor-cash/apply")
    o_2<BlackHasBean> applyCashWithdrawal(@FieldMap Map<String, String> paramList);

    /**
     * 获取提现历史记录
     */
    @FormUrlEncoded
    @POST("anchor-cash/page-query")
    o_2<WithdrawRecordBean> queryCashWithdrawals(@FieldMap Map<String, String> paramList);

    /**
     * 主播停止聊天
     */
    @FormUrlEncoded
    @POST("live/stop-chat-anchor")
    o_2<CommonBean> stopChatAnchor(@Field("roomId") String roomId);

    /**
     * 获取账户余额
     */
    @FormUrlEncoded
    @POST("anchor-cash/account-info")
    o_2<AccountMoneyBean> queryAccountMoney(@Field("MID") String memberId);

    /**
     * 验证码绑定手机号
     */
    @FormUrlEncoded
    @POST("member/fruitBindMobile")
    o_2<BlackHasBean> bindMobileByCode(@Field("mobile") String mobile, @Field("code") String code);

    /**
     * 绑定手机号
     */
    @FormUrlEncoded
    @POST("member/bind-mobile")
    o_2<BlackHasBean> bindMobile(@FieldMap Map<String, String> paramList);

    /**
     * 举报用户接口
     */
    @FormUrlEncoded
    @POST("member-report")
    o_2<CommonBean> reportMember(@FieldMap Map<String, String> paramList);

    /**
     * 关注用户
     */
    @FormUrlEncoded
    @POST("member-favorite/set")
    o_2<CommonBean> setFavorite(@FieldMap Map<String, String> paramList);

    /**
     * 取消屏蔽
     */
    @FormUrlEncoded
    @POST("blacklist/remove")
    o_2<CommonBean> removeFromBlacklist(@Field("blackId") String blackId);

    /**
     * 获取购买记录
     */
    @FormUrlEncoded
    @POST("pay-order/page-query")
    o_2<BillListBean> queryPayOrders(@FieldMap Map<String, String> paramList);

    /**
     * 查询主播收到的礼物记录
     */
    @FormUrlEncoded
    @POST("/gift-log/page-query/received")
    o_2<AnchorGiftReceivedBean> queryReceivedGifts(@FieldMap Map<String, String> paramList);

    /**
     * 查询账单流水
     */
    @FormUrlEncoded
    @POST("member/pageQueryBill")
    o_2<BillBean> queryBills(@Field("pageIndex") String pageIndex);

    /**
     * 关注用户列表
     */
    @FormUrlEncoded
    @POST("member-favorite/page-query")
    o_2<FansBean> queryFavorites(@FieldMap Map<String, String> paramList);

    /**
     * 校验用户是否被关注
     */
    @FormUrlEncoded
    @POST("member-favorite/check")
    o_2<CommonBean> checkFavorite(@FieldMap Map<String, String> paramList);

    /**
     * 删除视频
     */
    @FormUrlEncoded
    @POST("member-video/delete")
    o_2<CommonBean> deleteVideo(@FieldMap Map<String, String> paramList);

    /**
     * 获取是否申请人脸接口
     */
    @POST("member/apply-status")
    o_2<FaceAuthStatusBean> queryFaceAuthStatus();

    /**
     * 用户取消聊天
     */
    @FormUrlEncoded
    @POST("live/cancel-chat-member")
    o_2<CommonBean> cancelLiveChatMember(@FieldMap Map<String, String> paramList);

    /**
     * 取消与用户的聊天
     */
    @FormUrlEncoded
    @POST("member/sking/chat/cancelChatMember")
    o_2<CommonBean> cancelMemberChat(@Field("memberId") String memberId);

    /**
     * 取消与主播的聊天
     */
    @FormUrlEncoded
    @POST("member/sking/chat/cancelChatByToMember")
    o_2<CommonBean> cancelChatByToMember(@Field("anchorId") String anchorId);

    /**
     * 黑名单--获取黑名单列表
     */
    @FormUrlEncoded
    @POST("blacklist/page-query")
    o_2<BlackListBean> queryBlacklist(@FieldMap Map<String, String> paramList);

    /**
     * 视频评论
     */
    @FormUrlEncoded
    @POST("member-video/comment/page-query")
    o_2<VideoCommentBean> queryVideoComments(@Field("pageIndex") String pageIndex, @Field("videoId") String videoId);

    /**
     * 添加黑名单
     */
    @FormUrlEncoded
    @POST("blacklist")
    o_2<CommonBean> updateBlacklist(@FieldMap Map<String, String> paramList);

    /**
     * 发表视频评论
     */
    @FormUrlEncoded
    @POST("member-video/comment/release")
    o_2<VideoCommentReleaseBean> releaseVideoComment(@Field("content") String content, @Field("videoId") String videoId);

    /**
     * 用户停止聊天
     */
    @FormUrlEncoded
    @POST("live/stop-chat-member")
    o_2<CommonBean> stopChatMember(@Field("roomId") String roomId);

    /**
     * 查询认证申请状态
     */
    @POST("member/checkApplyCertified")
    o_2<UserAuthBean> checkUserAuth();

    /**
     * 提交认证照片
     */
    @FormUrlEncoded
    @POST("/member/authenticate")
    o_2<BlackHasBean> submitAuthentication(@Field("authPhotoPath") String authPhotoPath, @Field("photoPath") String photoPath);

    /**
     * 视频点赞
     */
    @FormUrlEncoded
    @POST("member-video/like")
    o_2<CommonBean> likeVideo(@Field("likeFlag") String likeFlag, @Field("videoId") String videoId);

    /**
     * 发布视频
     */
    @FormUrlEncoded
    @POST("member-video/release")
    o_2<VideoShowReleaseBean> releaseVideo(@FieldMap Map<String, String> paramList);

    /**
     * 主播端在线校验
     */
    @FormUrlEncoded
    @POST("live/online-verifyAnchor")
    o_2<CommonBean> verifyAnchorOnline(@Field("roomId") String roomId);

    /**
     * 视频聊天收入记录
     */
    @FormUrlEncoded
    @POST("live-room/page-query-consumed")
    o_2<IncomeVideoChatBean> queryConsumedLiveRooms(@Field("pageIndex") String pageIndex);

    /**
     * 通话记录
     */
    @FormUrlEncoded
    @POST("live-room/page-query")
    o_2<CallRecordBean> queryLiveRooms(@Field("pageIndex") String pageIndex);

    /**
     * 聊天收入记录
     */
    @FormUrlEncoded
    @POST("im/pageQuery")
    o_2<IncomeChatBean> queryChatIncome(@Field("pageIndex") String pageIndex);

    /**
     * 取消登录弹窗
     */
    @FormUrlEncoded
    @POST("live/cancelLoginPopup")
    o_2<CommonBean> cancelLoginPopup(@Field("anchorId") String anchorId);

    /**
     * 打招呼列表
     */
    @POST("member/querySayHelloMember")
    o_2<HelloBean> querySayHelloMembers();

    /**
     * 主播与用户聊天
     */
    @FormUrlEncoded
    @POST("member/sking/chat/anchorMemberChat")
    o_2<LiveAcceptChatBean> anchorMemberChat(@Field("anchorId") String anchorId);

    /**
     * 接受聊天
     */
    @FormUrlEncoded
    @POST("live/accept-chat")
    o_2<LiveAcceptChatBean> acceptLiveChat(@FieldMap Map<String, String> paramList);

    /**
     * 礼物收入记录
     */
    @FormUrlEncoded
    @POST("gift-log/page-query")
    o_2<IncomeGiftBean> queryGiftLog(@Field("pageIndex") String pageIndex);

    /**
     * 查询照片列表
     */
    @FormUrlEncoded
    @POST("/member-photo/page-query")
    o_2<PhotoListBean> queryPhotos(@FieldMap Map<String, String> paramList);

    /**
     * 发布照片
     */
    @FormUrlEncoded
    @POST("member-photo/release")
    o_2<PhotoListReleaseBean> releasePhoto(@FieldMap Map<String, String> paramList);

    /**
     * 删除照片
     */
    @FormUrlEncoded
    @POST("member-photo/delete")
    o_2<CommonBean> deletePhoto(@FieldMap Map<String, String> paramList);

    /**
     * 发表评论的评论
     */
    @FormUrlEncoded
    @POST("member-video/comment/sub/release")
    o_2<VideoSubCommentReleaseBean> releaseVideoSubComment(@Field("content") String content, @Field("parentCommentId") String parentCommentId);

    /**
     * 查询黑名单
     */
    @FormUrlEncoded
    @POST("blacklist/has-black")
    o_2<BlackHasBean> checkBlacklist(@FieldMap Map<String, String> paramList);

}
