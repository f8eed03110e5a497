/*
 * Retrofit description of the square feed endpoints: comments and replies, feed details and
 * deletion, likes, hot and followed-feed pages, and a user's personal moments. Every call targets
 * index.php with its action in the query and identifies a feed by the pair feed_id and feed_type.
 * Each ends in a Continuation, so it runs as a Kotlin suspending call that returns a JoyBean
 * wrapped in an ApiResult.
 */
package app.square;

import com.fensalin.singlite.function.squre.model.CommentDTO;
import com.fensalin.singlite.function.squre.model.FeedDTO;
import com.fensalin.singlite.function.squre.model.FocusDTO;
import com.fensalin.singlite.function.squre.model.PersonalFeedDTO;
import com.fensalin.singlite.function.squre.model.PostCommentDTO;
import com.fensalin.singlite.function.squre.model.RecommendDTO;
import com.fensalin.singlite.function.squre.model.ReplyDTO;
import com.fensalin.singlite.haloapplication.JoyBean;

import kotlin.coroutines.Continuation;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import network.ApiResult;

public interface SquareService {
   /**
    * Form-encoded POST: every argument, including answer_id, answer and toUid, goes into the
    * request body as a field, so each must be given a value on every call.
    */
   @POST("/index.php?action=Feed.postComment")
   @FormUrlEncoded
   Object postComment(@Field("feed_id") long feedId, @Field("feed_type") int feedType, @Field("comment") String comment, @Field("answer_id") long answerId, @Field("answer") String answer, @Field("toUid") int toUid, Continuation<? super ApiResult<JoyBean<PostCommentDTO>>> continuation);

   /**
    * Delete, like and unlike each return only a Boolean inside the JoyBean.
    */
   @POST("/index.php?action=Feed.delFeed")
   @FormUrlEncoded
   Object deleteFeed(@Field("feed_id") long feedId, @Field("feed_type") int feedType, Continuation<? super ApiResult<JoyBean<Boolean>>> continuation);

   /**
    * The focus and hot feed lists are paged with page and size query values.
    */
   @GET("/index.php?action=Community.getFocusFeeds")
   Object getFocusFeeds(@Query("page") int page, @Query("size") int size, Continuation<? super ApiResult<JoyBean<FocusDTO>>> continuation);

   @GET("/index.php?action=Feed.getComments")
   Object getComments(@Query("feed_id") long feedId, @Query("feed_type") int feedType, @Query("qty") int qty, @Query("commentId") long commentId, Continuation<? super ApiResult<JoyBean<CommentDTO>>> continuation);

   @GET("/index.php?action=Feed.getFeedDetails")
   Object getFeedDetails(@Query("feed_id") long feedId, @Query("feed_type") int feedType, Continuation<? super ApiResult<JoyBean<FeedDTO>>> continuation);

   /**
    * Every argument, including root_id and last_id, is appended to the query string; unlike the
    * POST calls, nothing goes into a body.
    */
   @GET("/index.php?action=Feed.getReplyComments")
   Object getReplyComments(@Query("feed_id") long feedId, @Query("feed_type") int feedType, @Query("root_id") long rootId, @Query("last_id") long lastId, @Query("qty") int qty, Continuation<? super ApiResult<JoyBean<ReplyDTO>>> continuation);

   @POST("/index.php?action=Feed.likeFeed")
   @FormUrlEncoded
   Object likeFeed(@Field("feed_id") long feedId, @Field("feed_type") int feedType, Continuation<? super ApiResult<JoyBean<Boolean>>> continuation);

   @GET("/index.php?action=Community.getHotFeeds")
   Object getHotFeeds(@Query("page") int page, @Query("size") int size, Continuation<? super ApiResult<JoyBean<RecommendDTO>>> continuation);

   @POST("/index.php?action=Feed.unLikeFeed")
   @FormUrlEncoded
   Object unlikeFeed(@Field("feed_id") long feedId, @Field("feed_type") int feedType, Continuation<? super ApiResult<JoyBean<Boolean>>> continuation);

   /**
    * The target user is sent as t_uid, an int, unlike the long feed ids.
    */
   @GET("/index.php?action=FeedMoment.getPersonalMoments")
   Object getPersonalMoments(@Query("t_uid") int targetUid, @Query("page") int page, @Query("size") int size, Continuation<? super ApiResult<JoyBean<PersonalFeedDTO>>> continuation);
}
