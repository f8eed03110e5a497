/*
 * Maps inflated Android layouts to their data-binding classes for the androidx data-binding
 * runtime. getDataBinder turns a layout resource id into a dense internal number from 1 to 300
 * through a static SparseIntArray. That number picks one of six helper switches of fifty numbers
 * each, and the helper checks the root view's tag string before constructing the matching binding.
 * A second getDataBinder overload does the same for layouts whose binding takes an array of root
 * views. getLayoutId runs the reverse path, from a tag string to a resource id, through a lazily
 * built HashMap, and collectDependencies hands the runtime one further mapper from the androidx
 * base adapters library.
 */
package com.fensalin.joyparty;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.AddBackgroundBinding;
import app.databinding.AddLinkBinding;
import app.databinding.AdminListBinding;
import app.databinding.AlbumBinding;
import app.databinding.AnonymousCardBinding2;
import app.databinding.AnonymousSeatBinding2;
import app.databinding.ApplyListBinding;
import app.databinding.AreaTestBinding;
import app.databinding.AutoApplySeatBinding;
import app.databinding.AvatarStateBinding;
import app.databinding.BannerBinding;
import app.databinding.BannerBinding2;
import app.databinding.BannerBindingImpl;
import app.databinding.BattlePassBinding;
import app.databinding.BossBonusBinding;
import app.databinding.BossTipBinding;
import app.databinding.BrokeBinding;
import app.databinding.BrokeEmojiBinding;
import app.databinding.BrushTipsBinding;
import app.databinding.BuyAndSendBindingImpl;
import app.databinding.BuyOrSendBinding;
import app.databinding.CardBinding;
import app.databinding.CardItemBinding2;
import app.databinding.ChatBottomBarBinding;
import app.databinding.ChatPageBinding;
import app.databinding.ChatPanelBinding2;
import app.databinding.CheckableItemBinding;
import app.databinding.ChooseLanguageBinding;
import app.databinding.ClanBackgroundBinding;
import app.databinding.ClapItemBinding;
import app.databinding.ClickItemBinding;
import app.databinding.ClickableImageBinding;
import app.databinding.ClickableLayoutBinding;
import app.databinding.ClickableTextBinding;
import app.databinding.ClickableTextBinding2;
import app.databinding.ClickableTextBindingImpl;
import app.databinding.ConstraintItemBinding;
import app.databinding.ConstraintOnlyBinding;
import app.databinding.ContentBinding;
import app.databinding.CopyCardBinding;
import app.databinding.CountTextBinding;
import app.databinding.CountryCodeBinding;
import app.databinding.CountryZoneBinding;
import app.databinding.CoverItemBinding;
import app.databinding.CreateRoomBinding;
import app.databinding.CropCardBindingImpl;
import app.databinding.CropImageBinding2;
import app.databinding.EditDialogBinding;
import app.databinding.EditInputBinding;
import app.databinding.EditTextBinding;
import app.databinding.EmojiMessageBinding;
import app.databinding.EmojiPanelBinding;
import app.databinding.EmojiPlayItemBinding;
import app.databinding.EmptyListBinding;
import app.databinding.EmptyListBindingImpl;
import app.databinding.EmptyPhotoBinding;
import app.databinding.EmptyPhotoBinding2;
import app.databinding.EmptyPhotoListBinding;
import app.databinding.EnterBayWindowBinding;
import app.databinding.EnterBayWindowBindingImpl;
import app.databinding.ExpressionItemBinding;
import app.databinding.FakeNickBinding;
import app.databinding.FeedbackActivityBinding;
import app.databinding.FeedbackDetailBinding2;
import app.databinding.FeedbackItemBinding;
import app.databinding.FeedbackItemBinding2;
import app.databinding.FeedbackRecordBindingImpl;
import app.databinding.FeedbackTypeItemBinding;
import app.databinding.FirstDiscountBindingImpl;
import app.databinding.BgRecyclerBinding;
import app.databinding.FragmentHostBinding;
import app.databinding.FragmentRefreshBinding;
import app.databinding.FrameContainerBinding;
import app.databinding.FrameImageTextBindingImpl;
import app.databinding.FrameItemBinding;
import app.databinding.FriendNotificationTipBinding;
import app.databinding.FriendSongMenuBinding;
import app.databinding.GameContainerBinding;
import app.databinding.GameFilterBinding;
import app.databinding.GameSelectBinding;
import app.databinding.GameStatsBinding;
import app.databinding.GiftBinding;
import app.databinding.GiftCardBinding;
import app.databinding.GiftCountBinding;
import app.databinding.GiftEffectBinding;
import app.databinding.GiftItemBinding2;
import app.databinding.GiftItemBinding3;
import app.databinding.GiftItemBinding4;
import app.databinding.GiftItemBinding5;
import app.databinding.GiftMessageBinding;
import app.databinding.GiftSwitchBinding;
import app.databinding.GiftTagBinding;
import app.databinding.GuideBinding;
import app.databinding.GuideBinding2;
import app.databinding.GuideBinding3;
import app.databinding.GuideBinding4;
import app.databinding.MiroNexBindingImpl;
import app.databinding.GuideImageBinding;
import app.databinding.HSingTextBinding2;
import app.databinding.HeadPortraitBinding2;
import app.databinding.HintEmojiBindingImpl;
import app.databinding.HomeBinding;
import app.databinding.HomeFragmentBinding;
import app.databinding.ImageActionBinding;
import app.databinding.ImageBinding;
import app.databinding.ImageRowBinding2;
import app.databinding.ImportBinding;
import app.databinding.IndicatorPagerBinding;
import app.databinding.IndicatorPagerBinding2;
import app.databinding.IndicatorPagerBinding3;
import app.databinding.IndicatorPagerBinding4;
import app.databinding.InviteItemBinding;
import app.databinding.InviteRoomBinding;
import app.databinding.ItemIconBindingImpl;
import app.databinding.ItemTextImgBinding;
import app.databinding.LabelButtonBinding;
import app.databinding.LinearItemBinding;
import app.databinding.LinkBinding;
import app.databinding.LiveAnimBinding;
import app.databinding.LiveAnimBinding2;
import app.databinding.LiveAnimBinding3;
import app.databinding.LiveRoomBinding;
import app.databinding.LoadMoreFooterBinding;
import app.databinding.LoadingFrameBindingImpl;
import app.databinding.LoadingPageBinding;
import app.databinding.LoginBinding;
import app.databinding.LoginBinding2;
import app.databinding.MagicTabBinding;
import app.databinding.MainTabBindingImpl;
import app.databinding.MallBuyOptionsBinding;
import app.databinding.MallSendBinding;
import app.databinding.MarqueeBinding;
import app.databinding.MarqueeItemBindingImpl;
import app.databinding.MatchingBinding;
import app.databinding.MedalBinding;
import app.databinding.MedalDialogBinding;
import app.databinding.MedalItemBinding;
import app.databinding.MedalDetailBinding;
import app.databinding.MedalItemBinding3;
import app.databinding.MedalPointBinding;
import app.databinding.MediaPickerItemBinding;
import app.databinding.MemberCardBindingImpl;
import app.databinding.MenuBinding;
import app.databinding.MessageItemBinding;
import app.databinding.MicListBinding;
import app.databinding.MicMenuBinding;
import app.databinding.MicPermissionBinding;
import app.databinding.MicSeatBindingImpl;
import app.databinding.MomentPublishBinding;
import app.databinding.MomentTabsBinding;
import app.databinding.MovieListBindingImpl;
import app.databinding.MovieSeatBindingImpl;
import app.databinding.MultiViewBinding;
import app.databinding.MusicItemBinding;
import app.databinding.NavigationIconsBinding;
import app.databinding.NoDataBinding2;
import app.databinding.NoDataListBinding;
import app.databinding.NoDataRecyclerBinding2;
import app.databinding.NoticeMenuBinding;
import app.databinding.NotificationTipBinding;
import app.databinding.OnlineUserBinding;
import app.databinding.PagerBinding2;
import app.databinding.PartyAnimEffectBindingImpl;
import app.databinding.PartyBinding;
import app.databinding.PartyBossBinding;
import app.databinding.PartyCardBinding;
import app.databinding.PartyMessageBinding;
import app.databinding.PartyRewardDialogBinding;
import app.databinding.PartyRoomBinding2;
import app.databinding.PartyRoomBinding4;
import app.databinding.PartyRoomBinding5;
import app.databinding.PartyRoomBinding7;
import app.databinding.PartyRoomBinding8;
import app.databinding.PartyScreenBinding;
import app.databinding.PartyTopicBinding;
import app.databinding.PasswordSetBinding;
import app.databinding.PermissionSelectBinding;
import app.databinding.PhoneLoginBinding;
import app.databinding.PhotoCropBinding2;
import app.databinding.PhotoItemBinding;
import app.databinding.PhotoViewBinding;
import app.databinding.PlayGameCardBinding;
import app.databinding.PortraitCardBinding;
import app.databinding.PortraitDialogBinding;
import app.databinding.PortraitNickBinding;
import app.databinding.PortraitNickBinding2;
import app.databinding.ProfileBinding;
import app.databinding.ProfileBinding2;
import app.databinding.ProfileCardBinding;
import app.databinding.ProfileSetupBinding;
import app.databinding.PropCenterBinding;
import app.databinding.PropItemBinding;
import app.databinding.PropPreviewBinding;
import app.databinding.ProtocolBinding;
import app.databinding.QrRoomBinding;
import app.databinding.RandomScrollerBinding;
import app.databinding.RankBinding;
import app.databinding.RankItemBinding;
import app.databinding.RankPagerBinding;
import app.databinding.RebindPhoneBinding;
import app.databinding.RechargeItemBinding;
import app.databinding.RecordListBinding;
import app.databinding.RecyclerBindingImpl;
import app.databinding.RecyclerListBinding;
import app.databinding.RecyclerPanelBinding3;
import app.databinding.RecyclerTipBinding;
import app.databinding.RecyclerViewBindingImpl;
import app.databinding.RefreshListBinding;
import app.databinding.RefreshListBinding3;
import app.databinding.ResetPasswordBinding;
import app.databinding.ResultListBinding;
import app.databinding.RewardCenterBinding;
import app.databinding.RewardItemBinding;
import app.databinding.RewardProgressBinding;
import app.databinding.RewardProgressBinding2;
import app.databinding.RoomBackgroundBinding;
import app.databinding.RoomCardBinding2;
import app.databinding.RoomCardBinding3;
import app.databinding.RoomExitBinding;
import app.databinding.RoomNoticeBinding;
import app.databinding.RoomPasswordBinding;
import app.databinding.RoomResultBinding;
import app.databinding.RoomSettingBinding;
import app.databinding.RoomStubBinding;
import app.databinding.RoomSettingsBinding;
import app.databinding.RoomThemeBinding;
import app.databinding.RoomTypeBinding;
import app.databinding.SearchBarBinding;
import app.databinding.SearchFriendBinding;
import app.databinding.SearchFriendBinding2;
import app.databinding.SearchInputBinding;
import app.databinding.SearchTabBinding;
import app.databinding.SeatItemBinding;
import app.databinding.SectionBinding;
import app.databinding.SelectCountryZoneBindingImpl;
import app.databinding.SelectPhotoBinding;
import app.databinding.SelectableItemBinding;
import app.databinding.SendFriendBinding;
import app.databinding.SettingsBinding;
import app.databinding.ShareDialogBinding;
import app.databinding.ShareListBinding;
import app.databinding.ShareScreenshotBinding;
import app.databinding.ShowGiftItemBinding;
import app.databinding.ShowGiftItemBinding2;
import app.databinding.SimpleContainerBinding;
import app.databinding.SimpleLayoutBinding;
import app.databinding.SingleFrameBinding;
import app.databinding.SingleTextBinding;
import app.databinding.SingleTextBinding2;
import app.databinding.SingleTextBinding6;
import app.databinding.SingleTextItemBinding2;
import app.databinding.SongCardBinding;
import app.databinding.SongDetailBinding;
import app.databinding.SongLibraryBinding;
import app.databinding.SongbookBinding;
import app.databinding.SongbookItemBinding;
import app.databinding.SongbookItemBinding2;
import app.databinding.SoundEffectItemBinding;
import app.databinding.SpeakerItemBinding;
import app.databinding.SpeakerSeatBinding;
import app.databinding.StrokeTextBinding;
import app.databinding.StrokeTextBinding2;
import app.databinding.SubtitleListBinding;
import app.databinding.SwipeRefreshListBinding;
import app.databinding.TabPagerBinding;
import app.databinding.TagTimeItemBinding;
import app.databinding.TextOnlyBinding;
import app.databinding.ThemeItemBinding;
import app.databinding.ThreeListItemBinding;
import app.databinding.TicketDialogBinding;
import app.databinding.TicketLogItemBinding2;
import app.databinding.TipBinding;
import app.databinding.TipListBinding;
import app.databinding.TitleBarBinding2;
import app.databinding.TitleBarPageBinding;
import app.databinding.TitleRecyclerBinding;
import app.databinding.ToolbarNoListBinding;
import app.databinding.ToolbarTipBindingImpl;
import app.databinding.TopicAddBinding;
import app.databinding.TopicItemBinding;
import app.databinding.TopicTabBinding;
import app.databinding.TransactionRecordBinding;
import app.databinding.UploadMusicBinding;
import app.databinding.UploadProgressBinding;
import app.databinding.UserAgreeBinding;
import app.databinding.UserCardItemBinding;
import app.databinding.UserDescItemBinding;
import app.databinding.UserItemBinding;
import app.databinding.SingleTextBinding7;
import app.databinding.UserNickItemBinding2;
import app.databinding.UserProfileBinding;
import app.databinding.UserSelectBinding;
import app.databinding.VeilEmptyBinding;
import app.databinding.VerifyCodeBinding;
import app.databinding.VideoControlBinding;
import app.databinding.VideoTimeBinding;
import app.databinding.VipPropBinding;
import app.databinding.WebBlackBinding;
import app.databinding.YoutubeDialogBinding;
import app.databinding.YoutubePlayerBinding2;

/**
 * Extends the androidx DataBinderMapper; the runtime calls the overrides below. The class keeps no
 * instance fields, so every instance reads the same two static tables and behaves the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout resource ids and values are the internal numbers 1 to 300.
   * SparseIntArray.get returns 0 for an absent key, which is why 0 is never used as a number here
   * and getDataBinder tests for a value above 0. The initial capacity of 300 matches the 300 puts
   * below, so the backing arrays need not grow while the table is filled.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(300);

  static {
    // Filled once during class initialization. The number given to each layout here must equal the
    // case label that checks that layout's tag; if they disagreed, getDataBinder would compare the
    // root tag against another layout's string and throw IllegalArgumentException.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_accompany_detail, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_add_link, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_badge_detail, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_bind_phone, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_circle_publish, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_gallery, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_game_ipc, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_game_room, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_main, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_material_preview, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_medal_home, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_meterial_picker, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_party_room, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_region, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_sud_game, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_test, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_game_match, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_accompany_upload, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_album_grid, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_phone_result, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_crop_image, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback_detail, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback_idea, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback_music_succ, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback_record, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_pack_gift, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personality_prop, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photo_crop, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_refresh_recycler_view, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, 31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tim_im_chat, 32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transaction_record, 33);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_preview, 34);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.databinding_holder, 35);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_apply_seat, 36);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_apply_seat_list, 37);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_audience_list, 38);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_brush_tips, 39);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_brush_verify, 40);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_choose_friend, 41);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_create_party, 42);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edit_psw, 43);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_enter_authority, 44);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_first_recharge_award, 45);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fish_guide, 46);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_game_center_guide, 47);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_gift_icon_guide, 48);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_gift_send_guide, 49);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_got_reward, 50);
    // Number 51 opens the second block of fifty: (51 - 1) / 50 = 1, so every layout from here
    // through number 100 is bound by bindLayouts51To100.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_guide_gift, 51);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_home_room_filter, 52);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_home_room_guide, 53);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_input, 54);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_invite_seat, 55);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_oblerex_sound_effect, 56);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_mall_confirm, 57);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_medal_receive, 58);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_medal_wore, 59);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_notice_filter, 60);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_option_menu, 61);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_order_song, 62);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_party_emoji, 63);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_party_more, 64);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_party_tasks, 65);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_play_mode, 66);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_resident_card, 67);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reward_rule, 68);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reward_tip, 69);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_room_audience, 70);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_room_mini, 71);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_room_setting, 72);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_room_sound_effect, 73);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_search_input, 74);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_search_result, 75);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_seat_authority, 76);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_second_buy_and_send, 77);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_set_psw, 78);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share_user_achievement, 79);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share_web_pic, 80);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sing_confirm, 81);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_titlebar_frame, 82);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_user_level_guide, 83);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.enter_bay_window_and_car_high, 84);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.enter_bay_window_and_car_normal, 85);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.enter_bay_window_and_car_super, 86);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fr_album_material, 87);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fr_anonymous_card, 88);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fr_anonymous_mode, 89);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fr_country_code, 90);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fr_home, 91);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fr_home_rooms, 92);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fr_information, 93);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fr_kara_mic_list, 94);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fr_kara_order_song, 95);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fr_kara_search_result, 96);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fr_kara_song_list, 97);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fr_lang_selector, 98);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fr_local_material, 99);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fr_login, 100);
    // Number 101 opens the third block: (101 - 1) / 50 = 2, so numbers 101 to 150 go to
    // bindLayouts101To150.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fr_login_home, 101);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fr_medals, 102);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fr_mine, 103);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fr_movie_home, 104);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fr_movie_room, 105);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fr_party_message, 106);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fr_party_page, 107);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fr_party_profile, 108);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fr_party_room, 109);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fr_party_sing, 110);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fr_party_talk, 111);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fr_phone_login, 112);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fr_picture_preview, 113);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fr_plays_dialog, 114);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fr_protocol, 115);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fr_rank, 116);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fr_rec_material, 117);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fr_region_selector, 118);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fr_register, 119);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fr_reset_psw, 120);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fr_room_admin_list, 121);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fr_room_ban_list, 122);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fr_room_edit, 123);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fr_room_setting_home, 124);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fr_room_tag, 125);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fr_room_theme, 126);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fr_set_brief, 127);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fr_share_psw_room, 128);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fr_share_psw_room_friends, 129);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fr_share_psw_room_third, 130);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fr_sing, 131);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fr_songbook, 132);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fr_square, 133);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fr_tim_im_chat, 134);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fr_verify_code, 135);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_session, 136);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_consume_rank, 137);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_custom_accompany, 138);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mall_buy, 139);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mall_buy_and_send, 140);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mall_send, 141);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_prop, 142);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_refresh_songbook, 143);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_room_rank, 144);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_result_page, 145);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_topic_home, 146);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_topic_works, 147);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_works_rank, 148);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.input_gift_item, 149);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_accompany_style_mv_like, 150);
    // Number 151 opens the fourth block: (151 - 1) / 50 = 3, so numbers 151 to 200 go to
    // bindLayouts151To200.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_accompany_style_normal, 151);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_accompany_style_paged, 152);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_admin_user, 153);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_anonymous_seat, 154);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_anonymous_seat_audience, 155);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_anonymous_topic, 156);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_appellation, 157);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_apply_item, 158);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_badge_level, 159);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ban_user, 160);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_banner, 161);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_brief_tag, 162);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_check_card, 163);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_circle_photo, 164);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_clan_trading_record, 165);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_config_entrance, 166);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feedback_music, 167);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feedback_type, 168);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_history, 169);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gift_img_num, 170);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gift_num_new, 171);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_party_create, 172);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_room, 173);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_invite_seat, 174);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_kara_song_list, 175);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_oblerex_tag_filter, 176);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_language, 177);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_link, 178);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_load_state, 179);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_main_nav, 180);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mall_choose_friend, 181);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mall_transaction_record, 182);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_material_photo, 183);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mic_emoji, 184);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mic_list, 185);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mini_profile_gift, 186);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mini_profile_more, 187);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_movie_seat, 188);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_movie_seat_audience, 189);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_movie_time, 190);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_msg_chat, 191);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_msg_chat_anonymous, 192);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_msg_chat_movie, 193);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_msg_emoji, 194);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_msg_emoji_anonymous, 195);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_msg_gift, 196);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_msg_new_friend, 197);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_msg_notify, 198);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_msg_notify_anonymous, 199);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_msg_notify_movie, 200);
    // Number 201 opens the fifth block: (201 - 1) / 50 = 4, so numbers 201 to 250 go to
    // bindLayouts201To250.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_msg_other_anonymous, 201);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_normal_rewards, 202);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_online_audience, 203);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_option_menu, 204);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pack_gift, 205);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_party_emoji, 206);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_party_func, 207);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_party_more, 208);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_party_reward, 209);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_party_tab, 210);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_party_task_boss, 211);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_play_func, 212);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_play_mode, 213);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_prop_buy, 214);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_prop_buy_single, 215);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_prop_expression_item, 216);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_quick_gift, 217);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_random_text, 218);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rank_work, 219);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recharge_1st_award, 220);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_region, 221);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_room_sound_effect, 222);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_room_tag_setting, 223);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_room_theme, 224);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_game_room, 225);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_party_room, 226);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_room_paged, 227);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_topic, 228);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_user_card, 229);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_user_paged, 230);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_work_paged, 231);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_seat_person, 232);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_selected_photo, 233);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_selected_topic, 234);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_share_friend, 235);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_share_user_achievement, 236);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_showgift, 237);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_showgift_work, 238);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sing_seat, 239);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sing_seat_audience, 240);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_songbook_mv, 241);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_songbook_paged, 242);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_talk_seat, 243);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ticket, 244);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ticket_log, 245);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_topic, 246);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wall_medal, 247);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wearable_medal, 248);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wore_medal, 249);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_active_reward, 250);
    // Number 251 opens the last block: (251 - 1) / 50 = 5, so numbers 251 to 300 go to
    // bindLayouts251To300.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bottom_navigation, 251);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chat_bottombar, 252);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_enter_bay_window, 253);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_movie_bottom, 254);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_movie_room, 255);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_movie_room_top, 256);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_new_message, 257);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_nick, 258);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_party_bottom, 259);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_party_msg, 260);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_party_room, 261);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_party_room_top, 262);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_prop_enter_bay_window, 263);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_qr_code_ktv_room, 264);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_random_num, 265);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_refresh_header, 266);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_repeat_send, 267);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sepcial_effect, 268);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_songbook, 269);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sound_effect_mvedit, 270);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_special_edit_text, 271);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_test_call, 272);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_upgrade_reward, 273);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_work_youtube_player, 274);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_works_publish, 275);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_youtube_player, 276);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_country_code, 277);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_feekback, 278);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_movie_schedule, 279);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_room_bulletin, 280);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_topic_seq, 281);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_user_manager, 282);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_layout, 283);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_normal_view, 284);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_banner, 285);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_config_banner, 286);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_config_game, 287);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_first_recharge, 288);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_fishman_winner_notice, 289);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_gift_item, 290);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_balance, 291);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_lucky_gift_ad, 292);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_lucky_gift_notice, 293);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_medals_icon, 294);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_no_list_data_refresh_fill, 295);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_no_list_data_refresh_half, 296);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_party_rewards, 297);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_show_gift_party, 298);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_user_level, 299);
    // 300 is the highest number: (300 - 1) / 50 = 5 still lands in the last helper. A 301st entry
    // would give group 6, which getDataBinder has no case for, so it would return null for that
    // layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_wealth_icon, 300);
  }

  /**
   * Handles numbers 1 to 50. For the matching case it compares the root view's tag with one
   * expected string and, on a match, constructs the binding from the component and the view. Any
   * other tag, even one naming another layout, throws IllegalArgumentException carrying the
   * received tag. A number outside 1 to 50 falls through the switch to null, and getDataBinder's
   * grouping keeps that from happening.
   */
  private final ViewDataBinding bindLayouts1To50(DataBindingComponent bindingComponent, View view, int switchId,
      Object tag) {
    // switchId is the internal number from INTERNAL_LAYOUT_ID_LOOKUP, not the resource id, which
    // is why the case labels run 1 to 50.
    switch(switchId) {
      // Number 1, given to R.layout.ac_accompany_detail in the static table; (1 - 1) / 50 = 0 is
      // why getDataBinder sends it to this helper, which answers with a SongDetailBinding.
      case 1: {
        // The literal is the receiver of equals, so a tag that is not a String, or any other
        // string, fails the test instead of throwing. Null never gets here because getDataBinder
        // rejects it first.
        if ("layout/ac_accompany_detail_0".equals(tag)) {
          return new SongDetailBinding(bindingComponent, view);
        }
        // Thrown for any mismatched tag. The message names the layout this number belongs to and
        // appends the received tag through string concatenation, so a log shows both sides.
        throw new IllegalArgumentException("The tag for ac_accompany_detail is invalid. Received: " + tag);
      }
      // Number 2, R.layout.ac_add_link; (2 - 1) / 50 = 0. A matching root tag yields an
      // AddLinkBinding built from the component and that one view.
      case 2: {
        if ("layout/ac_add_link_0".equals(tag)) {
          return new AddLinkBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ac_add_link is invalid. Received: " + tag);
      }
      // Number 3 is R.layout.ac_badge_detail, bound as MedalDetailBinding; a tag such as
      // ac_add_link's arriving under this number throws.
      case 3: {
        if ("layout/ac_badge_detail_0".equals(tag)) {
          return new MedalDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ac_badge_detail is invalid. Received: " + tag);
      }
      // Number 4, R.layout.ac_bind_phone, bound by RebindPhoneBinding; the expected tag ends in
      // _0, the same suffix every InnerLayoutIdLookup key carries.
      case 4: {
        if ("layout/ac_bind_phone_0".equals(tag)) {
          return new RebindPhoneBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ac_bind_phone is invalid. Received: " + tag);
      }
      // Number 5, R.layout.ac_circle_publish; (5 - 1) / 50 = 0, and its binding is
      // MomentPublishBinding.
      case 5: {
        if ("layout/ac_circle_publish_0".equals(tag)) {
          return new MomentPublishBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ac_circle_publish is invalid. Received: " + tag);
      }
      // Number 6, R.layout.ac_gallery, binds to PagerBinding2 through the single-view constructor.
      case 6: {
        if ("layout/ac_gallery_0".equals(tag)) {
          return new PagerBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ac_gallery is invalid. Received: " + tag);
      }
      // Number 7, R.layout.ac_game_ipc; only the exact string layout/ac_game_ipc_0 gives a
      // FrameContainerBinding.
      case 7: {
        if ("layout/ac_game_ipc_0".equals(tag)) {
          return new FrameContainerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ac_game_ipc is invalid. Received: " + tag);
      }
      // Number 8, R.layout.ac_game_room, bound as LiveRoomBinding. Like every case in this helper,
      // it either returns a binding or throws and never returns null for its own number.
      case 8: {
        if ("layout/ac_game_room_0".equals(tag)) {
          return new LiveRoomBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ac_game_room is invalid. Received: " + tag);
      }
      // Number 9, R.layout.ac_main, gets a HomeBinding. A wrong tag throws
      // IllegalArgumentException here, unlike a null tag, which fails earlier with a
      // RuntimeException.
      case 9: {
        if ("layout/ac_main_0".equals(tag)) {
          return new HomeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ac_main is invalid. Received: " + tag);
      }
      // Number 10, R.layout.ac_material_preview; (10 - 1) / 50 = 0, and the binding created is
      // MediaPickerItemBinding.
      case 10: {
        if ("layout/ac_material_preview_0".equals(tag)) {
          return new MediaPickerItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ac_material_preview is invalid. Received: " + tag);
      }
      // Number 11, R.layout.ac_medal_home, is bound by ProfileBinding2.
      case 11: {
        if ("layout/ac_medal_home_0".equals(tag)) {
          return new ProfileBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ac_medal_home is invalid. Received: " + tag);
      }
      // Number 12 belongs to R.layout.ac_meterial_picker; the tag must match that resource name
      // letter for letter to yield a SelectPhotoBinding.
      case 12: {
        if ("layout/ac_meterial_picker_0".equals(tag)) {
          return new SelectPhotoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ac_meterial_picker is invalid. Received: " + tag);
      }
      // Number 13, R.layout.ac_party_room, yields a SingleFrameBinding for a correctly tagged
      // root.
      case 13: {
        if ("layout/ac_party_room_0".equals(tag)) {
          return new SingleFrameBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ac_party_room is invalid. Received: " + tag);
      }
      // Number 14, R.layout.ac_region, yields a ConstraintOnlyBinding.
      case 14: {
        if ("layout/ac_region_0".equals(tag)) {
          return new ConstraintOnlyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ac_region is invalid. Received: " + tag);
      }
      // Number 15, R.layout.ac_sud_game; (15 - 1) / 50 = 0, bound by GameContainerBinding.
      case 15: {
        if ("layout/ac_sud_game_0".equals(tag)) {
          return new GameContainerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ac_sud_game is invalid. Received: " + tag);
      }
      // Number 16, R.layout.ac_test, bound by AreaTestBinding.
      case 16: {
        if ("layout/ac_test_0".equals(tag)) {
          return new AreaTestBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ac_test is invalid. Received: " + tag);
      }
      // Number 17, R.layout.act_game_match, bound by MatchingBinding; the tag must repeat the act_
      // prefix exactly.
      case 17: {
        if ("layout/act_game_match_0".equals(tag)) {
          return new MatchingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for act_game_match is invalid. Received: " + tag);
      }
      // Number 18, R.layout.activity_accompany_upload, bound by ImportBinding.
      case 18: {
        if ("layout/activity_accompany_upload_0".equals(tag)) {
          return new ImportBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_accompany_upload is invalid. Received: " + tag);
      }
      // Number 19, R.layout.activity_album_grid, gets an AlbumBinding.
      case 19: {
        if ("layout/activity_album_grid_0".equals(tag)) {
          return new AlbumBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_album_grid is invalid. Received: " + tag);
      }
      // Number 20, R.layout.activity_bind_phone_result; this case constructs ToolbarTipBindingImpl
      // directly.
      case 20: {
        if ("layout/activity_bind_phone_result_0".equals(tag)) {
          return new ToolbarTipBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_phone_result is invalid. Received: " + tag);
      }
      // Number 21, R.layout.activity_crop_image, gets CropImageBinding2.
      case 21: {
        if ("layout/activity_crop_image_0".equals(tag)) {
          return new CropImageBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_crop_image is invalid. Received: " + tag);
      }
      // Number 22, R.layout.activity_feedback_detail; (22 - 1) / 50 = 0, bound by
      // FeedbackDetailBinding2.
      case 22: {
        if ("layout/activity_feedback_detail_0".equals(tag)) {
          return new FeedbackDetailBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback_detail is invalid. Received: " + tag);
      }
      // Number 23, R.layout.activity_feedback_idea, bound by FeedbackActivityBinding.
      case 23: {
        if ("layout/activity_feedback_idea_0".equals(tag)) {
          return new FeedbackActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback_idea is invalid. Received: " + tag);
      }
      // Number 24, R.layout.activity_feedback_music_succ, bound by UploadMusicBinding.
      case 24: {
        if ("layout/activity_feedback_music_succ_0".equals(tag)) {
          return new UploadMusicBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback_music_succ is invalid. Received: " + tag);
      }
      // Number 25, R.layout.activity_feedback_record; the class built is
      // FeedbackRecordBindingImpl.
      case 25: {
        if ("layout/activity_feedback_record_0".equals(tag)) {
          return new FeedbackRecordBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback_record is invalid. Received: " + tag);
      }
      // Number 26, R.layout.activity_mine, bound by FragmentHostBinding.
      case 26: {
        if ("layout/activity_mine_0".equals(tag)) {
          return new FragmentHostBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_mine is invalid. Received: " + tag);
      }
      // Number 27, R.layout.activity_my_pack_gift, bound by TabPagerBinding.
      case 27: {
        if ("layout/activity_my_pack_gift_0".equals(tag)) {
          return new TabPagerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_pack_gift is invalid. Received: " + tag);
      }
      // Number 28, R.layout.activity_personality_prop, bound by PropPreviewBinding.
      case 28: {
        if ("layout/activity_personality_prop_0".equals(tag)) {
          return new PropPreviewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_personality_prop is invalid. Received: " + tag);
      }
      // Number 29, R.layout.activity_photo_crop, bound by PhotoCropBinding2, a different class
      // from the CropImageBinding2 used for number 21.
      case 29: {
        if ("layout/activity_photo_crop_0".equals(tag)) {
          return new PhotoCropBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_photo_crop is invalid. Received: " + tag);
      }
      // Number 30, R.layout.activity_refresh_recycler_view, bound by ToolbarNoListBinding.
      case 30: {
        if ("layout/activity_refresh_recycler_view_0".equals(tag)) {
          return new ToolbarNoListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_refresh_recycler_view is invalid. Received: " + tag);
      }
      // Number 31, R.layout.activity_setting, bound by SettingsBinding.
      case 31: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new SettingsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      // Number 32, R.layout.activity_tim_im_chat, bound by ChatPageBinding; number 134,
      // R.layout.fr_tim_im_chat, uses ChatPanelBinding2 instead.
      case 32: {
        if ("layout/activity_tim_im_chat_0".equals(tag)) {
          return new ChatPageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_tim_im_chat is invalid. Received: " + tag);
      }
      // Number 33, R.layout.activity_transaction_record, bound by TransactionRecordBinding.
      case 33: {
        if ("layout/activity_transaction_record_0".equals(tag)) {
          return new TransactionRecordBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_transaction_record is invalid. Received: " + tag);
      }
      // Number 34, R.layout.activity_video_preview, bound by VideoControlBinding.
      case 34: {
        if ("layout/activity_video_preview_0".equals(tag)) {
          return new VideoControlBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_preview is invalid. Received: " + tag);
      }
      // Number 35, R.layout.databinding_holder, bound by ClickableLayoutBinding.
      case 35: {
        if ("layout/databinding_holder_0".equals(tag)) {
          return new ClickableLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for databinding_holder is invalid. Received: " + tag);
      }
      // Number 36, R.layout.dialog_apply_seat, bound by ApplyListBinding; number 37 is a separate
      // layout with its own tag.
      case 36: {
        if ("layout/dialog_apply_seat_0".equals(tag)) {
          return new ApplyListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_apply_seat is invalid. Received: " + tag);
      }
      // Number 37, R.layout.dialog_apply_seat_list, bound by AutoApplySeatBinding. Its tag differs
      // from number 36's only by the _list part, and the exact equals keeps the two apart.
      case 37: {
        if ("layout/dialog_apply_seat_list_0".equals(tag)) {
          return new AutoApplySeatBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_apply_seat_list is invalid. Received: " + tag);
      }
      // Number 38, R.layout.dialog_audience_list, is built as EmptyListBindingImpl, while number
      // 129 builds EmptyListBinding.
      case 38: {
        if ("layout/dialog_audience_list_0".equals(tag)) {
          return new EmptyListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_audience_list is invalid. Received: " + tag);
      }
      // Number 39, R.layout.dialog_brush_tips, bound by BrushTipsBinding.
      case 39: {
        if ("layout/dialog_brush_tips_0".equals(tag)) {
          return new BrushTipsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_brush_tips is invalid. Received: " + tag);
      }
      // Number 40, R.layout.dialog_brush_verify, bound by VerifyCodeBinding.
      case 40: {
        if ("layout/dialog_brush_verify_0".equals(tag)) {
          return new VerifyCodeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_brush_verify is invalid. Received: " + tag);
      }
      // Number 41, R.layout.dialog_choose_friend, bound by SearchFriendBinding.
      case 41: {
        if ("layout/dialog_choose_friend_0".equals(tag)) {
          return new SearchFriendBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_choose_friend is invalid. Received: " + tag);
      }
      // Number 42, R.layout.dialog_create_party, bound by CreateRoomBinding.
      case 42: {
        if ("layout/dialog_create_party_0".equals(tag)) {
          return new CreateRoomBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_create_party is invalid. Received: " + tag);
      }
      // Number 43, R.layout.dialog_edit_psw, bound by RoomPasswordBinding; number 78,
      // dialog_set_psw, uses PasswordSetBinding.
      case 43: {
        if ("layout/dialog_edit_psw_0".equals(tag)) {
          return new RoomPasswordBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_edit_psw is invalid. Received: " + tag);
      }
      // Number 44, R.layout.dialog_enter_authority, bound by PermissionSelectBinding.
      case 44: {
        if ("layout/dialog_enter_authority_0".equals(tag)) {
          return new PermissionSelectBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_enter_authority is invalid. Received: " + tag);
      }
      // Number 45, R.layout.dialog_first_recharge_award, bound by BgRecyclerBinding.
      case 45: {
        if ("layout/dialog_first_recharge_award_0".equals(tag)) {
          return new BgRecyclerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_first_recharge_award is invalid. Received: " + tag);
      }
      // Number 46, R.layout.dialog_fish_guide, bound by TicketDialogBinding.
      case 46: {
        if ("layout/dialog_fish_guide_0".equals(tag)) {
          return new TicketDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fish_guide is invalid. Received: " + tag);
      }
      // Number 47, R.layout.dialog_game_center_guide, bound by GuideBinding3.
      case 47: {
        if ("layout/dialog_game_center_guide_0".equals(tag)) {
          return new GuideBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_game_center_guide is invalid. Received: " + tag);
      }
      // Number 48, R.layout.dialog_gift_icon_guide, bound by GuideImageBinding.
      case 48: {
        if ("layout/dialog_gift_icon_guide_0".equals(tag)) {
          return new GuideImageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_gift_icon_guide is invalid. Received: " + tag);
      }
      // Number 49, R.layout.dialog_gift_send_guide, bound by GuideBinding4.
      case 49: {
        if ("layout/dialog_gift_send_guide_0".equals(tag)) {
          return new GuideBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_gift_send_guide is invalid. Received: " + tag);
      }
      // Number 50 is the last of this block: (50 - 1) / 50 = 0 still lands here, while 51 moves on
      // to the next helper. R.layout.dialog_got_reward binds to PartyBossBinding.
      case 50: {
        if ("layout/dialog_got_reward_0".equals(tag)) {
          return new PartyBossBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_got_reward is invalid. Received: " + tag);
      }
    }
    // Reached only for a number this helper does not list; getDataBinder's (number - 1) / 50
    // grouping sends only 1 to 50 here.
    return null;
  }

  /**
   * Handles numbers 51 to 100 under the same rule as bindLayouts1To50: an exact tag match returns
   * a new binding, and any other non-null tag throws IllegalArgumentException naming the layout
   * and the received tag.
   */
  private final ViewDataBinding bindLayouts51To100(DataBindingComponent bindingComponent, View view, int switchId,
      Object tag) {
    // Labels are internal numbers; getDataBinder reaches this switch only when (number - 1) / 50
    // equals 1.
    switch(switchId) {
      // Number 51, the first of this block: (51 - 1) / 50 = 1. R.layout.dialog_guide_gift binds to
      // MiroNexBindingImpl.
      case 51: {
        if ("layout/dialog_guide_gift_0".equals(tag)) {
          return new MiroNexBindingImpl(bindingComponent, view);
        }
        // As in every case, the thrown message carries the received tag, so a root inflated from
        // another layout shows its own layout/..._0 string here.
        throw new IllegalArgumentException("The tag for dialog_guide_gift is invalid. Received: " + tag);
      }
      // Number 52, R.layout.dialog_home_room_filter, bound by GameFilterBinding.
      case 52: {
        if ("layout/dialog_home_room_filter_0".equals(tag)) {
          return new GameFilterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_home_room_filter is invalid. Received: " + tag);
      }
      // Number 53, R.layout.dialog_home_room_guide, bound by GuideBinding; numbers 47, 49 and 83
      // use GuideBinding3, GuideBinding4 and GuideBinding2.
      case 53: {
        if ("layout/dialog_home_room_guide_0".equals(tag)) {
          return new GuideBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_home_room_guide is invalid. Received: " + tag);
      }
      // Number 54, R.layout.dialog_input, bound by EditInputBinding.
      case 54: {
        if ("layout/dialog_input_0".equals(tag)) {
          return new EditInputBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_input is invalid. Received: " + tag);
      }
      // Number 55, R.layout.dialog_invite_seat, bound by OnlineUserBinding.
      case 55: {
        if ("layout/dialog_invite_seat_0".equals(tag)) {
          return new OnlineUserBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_invite_seat is invalid. Received: " + tag);
      }
      // Number 56, R.layout.dialog_oblerex_sound_effect, bound by IndicatorPagerBinding.
      case 56: {
        if ("layout/dialog_oblerex_sound_effect_0".equals(tag)) {
          return new IndicatorPagerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_oblerex_sound_effect is invalid. Received: " + tag);
      }
      // Number 57, R.layout.dialog_mall_confirm, bound by MallSendBinding. It is numbered after
      // dialog_oblerex_sound_effect even though the name sorts earlier; only the pairing with the
      // table matters, not alphabetical order.
      case 57: {
        if ("layout/dialog_mall_confirm_0".equals(tag)) {
          return new MallSendBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_mall_confirm is invalid. Received: " + tag);
      }
      // Number 58, R.layout.dialog_medal_receive, bound by MedalBinding.
      case 58: {
        if ("layout/dialog_medal_receive_0".equals(tag)) {
          return new MedalBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_medal_receive is invalid. Received: " + tag);
      }
      // Number 59, R.layout.dialog_medal_wore, bound by RecordListBinding.
      case 59: {
        if ("layout/dialog_medal_wore_0".equals(tag)) {
          return new RecordListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_medal_wore is invalid. Received: " + tag);
      }
      // Number 60, R.layout.dialog_notice_filter, bound by NoticeMenuBinding.
      case 60: {
        if ("layout/dialog_notice_filter_0".equals(tag)) {
          return new NoticeMenuBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_notice_filter is invalid. Received: " + tag);
      }
      // Number 61, R.layout.dialog_option_menu, bound by ProfileBinding; number 11 uses
      // ProfileBinding2.
      case 61: {
        if ("layout/dialog_option_menu_0".equals(tag)) {
          return new ProfileBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_option_menu is invalid. Received: " + tag);
      }
      // Number 62, R.layout.dialog_order_song, bound by IndicatorPagerBinding4.
      case 62: {
        if ("layout/dialog_order_song_0".equals(tag)) {
          return new IndicatorPagerBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_order_song is invalid. Received: " + tag);
      }
      // Number 63, R.layout.dialog_party_emoji, bound by EmojiPanelBinding.
      case 63: {
        if ("layout/dialog_party_emoji_0".equals(tag)) {
          return new EmojiPanelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_party_emoji is invalid. Received: " + tag);
      }
      // Number 64, R.layout.dialog_party_more, built as ItemIconBindingImpl.
      case 64: {
        if ("layout/dialog_party_more_0".equals(tag)) {
          return new ItemIconBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_party_more is invalid. Received: " + tag);
      }
      // Number 65, R.layout.dialog_party_tasks, bound by BossBonusBinding.
      case 65: {
        if ("layout/dialog_party_tasks_0".equals(tag)) {
          return new BossBonusBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_party_tasks is invalid. Received: " + tag);
      }
      // Number 66, R.layout.dialog_play_mode, bound by PartyTopicBinding.
      case 66: {
        if ("layout/dialog_play_mode_0".equals(tag)) {
          return new PartyTopicBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_play_mode is invalid. Received: " + tag);
      }
      // Number 67, R.layout.dialog_resident_card, bound by CardBinding.
      case 67: {
        if ("layout/dialog_resident_card_0".equals(tag)) {
          return new CardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_resident_card is invalid. Received: " + tag);
      }
      // Number 68, R.layout.dialog_reward_rule, bound by RewardCenterBinding.
      case 68: {
        if ("layout/dialog_reward_rule_0".equals(tag)) {
          return new RewardCenterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_reward_rule is invalid. Received: " + tag);
      }
      // Number 69, R.layout.dialog_reward_tip, bound by PartyRewardDialogBinding.
      case 69: {
        if ("layout/dialog_reward_tip_0".equals(tag)) {
          return new PartyRewardDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_reward_tip is invalid. Received: " + tag);
      }
      // Number 70, R.layout.dialog_room_audience, bound by IndicatorPagerBinding2.
      case 70: {
        if ("layout/dialog_room_audience_0".equals(tag)) {
          return new IndicatorPagerBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_room_audience is invalid. Received: " + tag);
      }
      // Number 71, R.layout.dialog_room_mini, bound by RoomExitBinding.
      case 71: {
        if ("layout/dialog_room_mini_0".equals(tag)) {
          return new RoomExitBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_room_mini is invalid. Received: " + tag);
      }
      // Number 72, R.layout.dialog_room_setting, bound by SimpleContainerBinding.
      case 72: {
        if ("layout/dialog_room_setting_0".equals(tag)) {
          return new SimpleContainerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_room_setting is invalid. Received: " + tag);
      }
      // Number 73, R.layout.dialog_room_sound_effect, bound by RecyclerListBinding.
      case 73: {
        if ("layout/dialog_room_sound_effect_0".equals(tag)) {
          return new RecyclerListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_room_sound_effect is invalid. Received: " + tag);
      }
      // Number 74, R.layout.dialog_search_input, bound by SearchFriendBinding2.
      case 74: {
        if ("layout/dialog_search_input_0".equals(tag)) {
          return new SearchFriendBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_search_input is invalid. Received: " + tag);
      }
      // Number 75, R.layout.dialog_search_result; (75 - 1) / 50 = 1, bound by RoomResultBinding.
      case 75: {
        if ("layout/dialog_search_result_0".equals(tag)) {
          return new RoomResultBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_search_result is invalid. Received: " + tag);
      }
      // Number 76, R.layout.dialog_seat_authority, bound by MicPermissionBinding.
      case 76: {
        if ("layout/dialog_seat_authority_0".equals(tag)) {
          return new MicPermissionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_seat_authority is invalid. Received: " + tag);
      }
      // Number 77, R.layout.dialog_second_buy_and_send, built as BuyAndSendBindingImpl.
      case 77: {
        if ("layout/dialog_second_buy_and_send_0".equals(tag)) {
          return new BuyAndSendBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_second_buy_and_send is invalid. Received: " + tag);
      }
      // Number 78, R.layout.dialog_set_psw, bound by PasswordSetBinding.
      case 78: {
        if ("layout/dialog_set_psw_0".equals(tag)) {
          return new PasswordSetBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_set_psw is invalid. Received: " + tag);
      }
      // Number 79, R.layout.dialog_share_user_achievement, bound by ShareListBinding; number 236
      // has a similar name but its own tag and class.
      case 79: {
        if ("layout/dialog_share_user_achievement_0".equals(tag)) {
          return new ShareListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_share_user_achievement is invalid. Received: " + tag);
      }
      // Number 80, R.layout.dialog_share_web_pic, bound by ShareScreenshotBinding.
      case 80: {
        if ("layout/dialog_share_web_pic_0".equals(tag)) {
          return new ShareScreenshotBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_share_web_pic is invalid. Received: " + tag);
      }
      // Number 81, R.layout.dialog_sing_confirm, bound by PortraitDialogBinding.
      case 81: {
        if ("layout/dialog_sing_confirm_0".equals(tag)) {
          return new PortraitDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sing_confirm is invalid. Received: " + tag);
      }
      // Number 82, R.layout.dialog_titlebar_frame, bound by TitleBarBinding2.
      case 82: {
        if ("layout/dialog_titlebar_frame_0".equals(tag)) {
          return new TitleBarBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_titlebar_frame is invalid. Received: " + tag);
      }
      // Number 83, R.layout.dialog_user_level_guide, bound by GuideBinding2.
      case 83: {
        if ("layout/dialog_user_level_guide_0".equals(tag)) {
          return new GuideBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_user_level_guide is invalid. Received: " + tag);
      }
      // Number 84, R.layout.enter_bay_window_and_car_high, bound by LiveAnimBinding; its tag
      // shares a long prefix with numbers 85 and 86, and only the full string decides.
      case 84: {
        if ("layout/enter_bay_window_and_car_high_0".equals(tag)) {
          return new LiveAnimBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for enter_bay_window_and_car_high is invalid. Received: " + tag);
      }
      // Number 85, R.layout.enter_bay_window_and_car_normal, bound by LiveAnimBinding2.
      case 85: {
        if ("layout/enter_bay_window_and_car_normal_0".equals(tag)) {
          return new LiveAnimBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for enter_bay_window_and_car_normal is invalid. Received: " + tag);
      }
      // Number 86, R.layout.enter_bay_window_and_car_super, bound by LiveAnimBinding3.
      case 86: {
        if ("layout/enter_bay_window_and_car_super_0".equals(tag)) {
          return new LiveAnimBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for enter_bay_window_and_car_super is invalid. Received: " + tag);
      }
      // Number 87, R.layout.fr_album_material, bound by EmptyPhotoBinding.
      case 87: {
        if ("layout/fr_album_material_0".equals(tag)) {
          return new EmptyPhotoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_album_material is invalid. Received: " + tag);
      }
      // Number 88, R.layout.fr_anonymous_card, bound by AnonymousCardBinding2.
      case 88: {
        if ("layout/fr_anonymous_card_0".equals(tag)) {
          return new AnonymousCardBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_anonymous_card is invalid. Received: " + tag);
      }
      // Number 89, R.layout.fr_anonymous_mode, bound by PartyBinding.
      case 89: {
        if ("layout/fr_anonymous_mode_0".equals(tag)) {
          return new PartyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_anonymous_mode is invalid. Received: " + tag);
      }
      // Number 90, R.layout.fr_country_code, built as SelectCountryZoneBindingImpl.
      case 90: {
        if ("layout/fr_country_code_0".equals(tag)) {
          return new SelectCountryZoneBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_country_code is invalid. Received: " + tag);
      }
      // Number 91, R.layout.fr_home, bound by HomeFragmentBinding; number 9, ac_main, uses
      // HomeBinding.
      case 91: {
        if ("layout/fr_home_0".equals(tag)) {
          return new HomeFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_home is invalid. Received: " + tag);
      }
      // Number 92, R.layout.fr_home_rooms, bound by VeilEmptyBinding.
      case 92: {
        if ("layout/fr_home_rooms_0".equals(tag)) {
          return new VeilEmptyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_home_rooms is invalid. Received: " + tag);
      }
      // Number 93, R.layout.fr_information, bound by FriendNotificationTipBinding.
      case 93: {
        if ("layout/fr_information_0".equals(tag)) {
          return new FriendNotificationTipBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_information is invalid. Received: " + tag);
      }
      // Number 94, R.layout.fr_kara_mic_list, bound by MicListBinding.
      case 94: {
        if ("layout/fr_kara_mic_list_0".equals(tag)) {
          return new MicListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_kara_mic_list is invalid. Received: " + tag);
      }
      // Number 95, R.layout.fr_kara_order_song, bound by EditDialogBinding.
      case 95: {
        if ("layout/fr_kara_order_song_0".equals(tag)) {
          return new EditDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_kara_order_song is invalid. Received: " + tag);
      }
      // Number 96, R.layout.fr_kara_search_result, bound by ResultListBinding.
      case 96: {
        if ("layout/fr_kara_search_result_0".equals(tag)) {
          return new ResultListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_kara_search_result is invalid. Received: " + tag);
      }
      // Number 97, R.layout.fr_kara_song_list, bound by IndicatorPagerBinding3.
      case 97: {
        if ("layout/fr_kara_song_list_0".equals(tag)) {
          return new IndicatorPagerBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_kara_song_list is invalid. Received: " + tag);
      }
      // Number 98, R.layout.fr_lang_selector, bound by ChooseLanguageBinding.
      case 98: {
        if ("layout/fr_lang_selector_0".equals(tag)) {
          return new ChooseLanguageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_lang_selector is invalid. Received: " + tag);
      }
      // Number 99, R.layout.fr_local_material, bound by EmptyPhotoListBinding.
      case 99: {
        if ("layout/fr_local_material_0".equals(tag)) {
          return new EmptyPhotoListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_local_material is invalid. Received: " + tag);
      }
      // Number 100 closes this block: (100 - 1) / 50 = 1 with integer division. R.layout.fr_login
      // binds to SimpleLayoutBinding.
      case 100: {
        if ("layout/fr_login_0".equals(tag)) {
          return new SimpleLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_login is invalid. Received: " + tag);
      }
    }
    // Unreachable through getDataBinder, since only numbers 51 to 100 are routed here.
    return null;
  }

  /**
   * Handles numbers 101 to 150; on a tag match it builds a binding from the component and the
   * single root view, and a non-matching tag throws.
   */
  private final ViewDataBinding bindLayouts101To150(DataBindingComponent bindingComponent, View view, int switchId,
      Object tag) {
    // Entered only when (number - 1) / 50 equals 2.
    switch(switchId) {
      // Number 101, first of this block: (101 - 1) / 50 = 2. R.layout.fr_login_home binds to
      // LoginBinding2.
      case 101: {
        if ("layout/fr_login_home_0".equals(tag)) {
          return new LoginBinding2(bindingComponent, view);
        }
        // The exception type is IllegalArgumentException, so callers can tell a tag that names the
        // wrong layout from the RuntimeException raised for a missing tag.
        throw new IllegalArgumentException("The tag for fr_login_home is invalid. Received: " + tag);
      }
      // Number 102, R.layout.fr_medals, bound by NoDataBinding2.
      case 102: {
        if ("layout/fr_medals_0".equals(tag)) {
          return new NoDataBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_medals is invalid. Received: " + tag);
      }
      // Number 103, R.layout.fr_mine, built as MainTabBindingImpl.
      case 103: {
        if ("layout/fr_mine_0".equals(tag)) {
          return new MainTabBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_mine is invalid. Received: " + tag);
      }
      // Number 104, R.layout.fr_movie_home, bound by PartyRoomBinding8.
      case 104: {
        if ("layout/fr_movie_home_0".equals(tag)) {
          return new PartyRoomBinding8(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_movie_home is invalid. Received: " + tag);
      }
      // Number 105, R.layout.fr_movie_room, bound by RoomStubBinding.
      case 105: {
        if ("layout/fr_movie_room_0".equals(tag)) {
          return new RoomStubBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_movie_room is invalid. Received: " + tag);
      }
      // Number 106, R.layout.fr_party_message, bound by PartyScreenBinding.
      case 106: {
        if ("layout/fr_party_message_0".equals(tag)) {
          return new PartyScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_party_message is invalid. Received: " + tag);
      }
      // Number 107, R.layout.fr_party_page, bound by BattlePassBinding.
      case 107: {
        if ("layout/fr_party_page_0".equals(tag)) {
          return new BattlePassBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_party_page is invalid. Received: " + tag);
      }
      // Number 108, R.layout.fr_party_profile, bound by UserProfileBinding.
      case 108: {
        if ("layout/fr_party_profile_0".equals(tag)) {
          return new UserProfileBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_party_profile is invalid. Received: " + tag);
      }
      // Number 109, R.layout.fr_party_room, bound by RoomBackgroundBinding; number 13,
      // ac_party_room, and number 261, layout_party_room, are distinct layouts with their own
      // classes.
      case 109: {
        if ("layout/fr_party_room_0".equals(tag)) {
          return new RoomBackgroundBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_party_room is invalid. Received: " + tag);
      }
      // Number 110, R.layout.fr_party_sing, bound by PartyRoomBinding4.
      case 110: {
        if ("layout/fr_party_sing_0".equals(tag)) {
          return new PartyRoomBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_party_sing is invalid. Received: " + tag);
      }
      // Number 111, R.layout.fr_party_talk, bound by PartyRoomBinding5.
      case 111: {
        if ("layout/fr_party_talk_0".equals(tag)) {
          return new PartyRoomBinding5(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_party_talk is invalid. Received: " + tag);
      }
      // Number 112, R.layout.fr_phone_login, bound by LoginBinding.
      case 112: {
        if ("layout/fr_phone_login_0".equals(tag)) {
          return new LoginBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_phone_login is invalid. Received: " + tag);
      }
      // Number 113, R.layout.fr_picture_preview, bound by PhotoViewBinding.
      case 113: {
        if ("layout/fr_picture_preview_0".equals(tag)) {
          return new PhotoViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_picture_preview is invalid. Received: " + tag);
      }
      // Number 114, R.layout.fr_plays_dialog, bound by GameSelectBinding.
      case 114: {
        if ("layout/fr_plays_dialog_0".equals(tag)) {
          return new GameSelectBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_plays_dialog is invalid. Received: " + tag);
      }
      // Number 115, R.layout.fr_protocol, bound by ProtocolBinding.
      case 115: {
        if ("layout/fr_protocol_0".equals(tag)) {
          return new ProtocolBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_protocol is invalid. Received: " + tag);
      }
      // Number 116, R.layout.fr_rank, bound by TitleBarPageBinding.
      case 116: {
        if ("layout/fr_rank_0".equals(tag)) {
          return new TitleBarPageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_rank is invalid. Received: " + tag);
      }
      // Number 117, R.layout.fr_rec_material, bound by EmptyPhotoBinding2.
      case 117: {
        if ("layout/fr_rec_material_0".equals(tag)) {
          return new EmptyPhotoBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_rec_material is invalid. Received: " + tag);
      }
      // Number 118, R.layout.fr_region_selector, bound by CountryZoneBinding.
      case 118: {
        if ("layout/fr_region_selector_0".equals(tag)) {
          return new CountryZoneBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_region_selector is invalid. Received: " + tag);
      }
      // Number 119, R.layout.fr_register, bound by PhoneLoginBinding.
      case 119: {
        if ("layout/fr_register_0".equals(tag)) {
          return new PhoneLoginBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_register is invalid. Received: " + tag);
      }
      // Number 120, R.layout.fr_reset_psw, bound by ResetPasswordBinding.
      case 120: {
        if ("layout/fr_reset_psw_0".equals(tag)) {
          return new ResetPasswordBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_reset_psw is invalid. Received: " + tag);
      }
      // Number 121, R.layout.fr_room_admin_list, bound by AdminListBinding.
      case 121: {
        if ("layout/fr_room_admin_list_0".equals(tag)) {
          return new AdminListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_room_admin_list is invalid. Received: " + tag);
      }
      // Number 122, R.layout.fr_room_ban_list, bound by TipListBinding.
      case 122: {
        if ("layout/fr_room_ban_list_0".equals(tag)) {
          return new TipListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_room_ban_list is invalid. Received: " + tag);
      }
      // Number 123, R.layout.fr_room_edit, bound by EditTextBinding.
      case 123: {
        if ("layout/fr_room_edit_0".equals(tag)) {
          return new EditTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_room_edit is invalid. Received: " + tag);
      }
      // Number 124, R.layout.fr_room_setting_home, bound by RoomSettingBinding; number 125 uses
      // the similarly named RoomSettingsBinding.
      case 124: {
        if ("layout/fr_room_setting_home_0".equals(tag)) {
          return new RoomSettingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_room_setting_home is invalid. Received: " + tag);
      }
      // Number 125, R.layout.fr_room_tag; (125 - 1) / 50 = 2, bound by RoomSettingsBinding.
      case 125: {
        if ("layout/fr_room_tag_0".equals(tag)) {
          return new RoomSettingsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_room_tag is invalid. Received: " + tag);
      }
      // Number 126, R.layout.fr_room_theme, bound by RoomThemeBinding.
      case 126: {
        if ("layout/fr_room_theme_0".equals(tag)) {
          return new RoomThemeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_room_theme is invalid. Received: " + tag);
      }
      // Number 127, R.layout.fr_set_brief, bound by ProfileSetupBinding.
      case 127: {
        if ("layout/fr_set_brief_0".equals(tag)) {
          return new ProfileSetupBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_set_brief is invalid. Received: " + tag);
      }
      // Number 128, R.layout.fr_share_psw_room, bound by MagicTabBinding; numbers 129 and 130
      // extend this name, and the exact equals keeps their tags apart.
      case 128: {
        if ("layout/fr_share_psw_room_0".equals(tag)) {
          return new MagicTabBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_share_psw_room is invalid. Received: " + tag);
      }
      // Number 129, R.layout.fr_share_psw_room_friends, bound by EmptyListBinding.
      case 129: {
        if ("layout/fr_share_psw_room_friends_0".equals(tag)) {
          return new EmptyListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_share_psw_room_friends is invalid. Received: " + tag);
      }
      // Number 130, R.layout.fr_share_psw_room_third, bound by CopyCardBinding.
      case 130: {
        if ("layout/fr_share_psw_room_third_0".equals(tag)) {
          return new CopyCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_share_psw_room_third is invalid. Received: " + tag);
      }
      // Number 131, R.layout.fr_sing, bound by SongLibraryBinding.
      case 131: {
        if ("layout/fr_sing_0".equals(tag)) {
          return new SongLibraryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_sing is invalid. Received: " + tag);
      }
      // Number 132, R.layout.fr_songbook, bound by NoDataRecyclerBinding2.
      case 132: {
        if ("layout/fr_songbook_0".equals(tag)) {
          return new NoDataRecyclerBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_songbook is invalid. Received: " + tag);
      }
      // Number 133, R.layout.fr_square, bound by MomentTabsBinding.
      case 133: {
        if ("layout/fr_square_0".equals(tag)) {
          return new MomentTabsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_square is invalid. Received: " + tag);
      }
      // Number 134, R.layout.fr_tim_im_chat, bound by ChatPanelBinding2.
      case 134: {
        if ("layout/fr_tim_im_chat_0".equals(tag)) {
          return new ChatPanelBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_tim_im_chat is invalid. Received: " + tag);
      }
      // Number 135, R.layout.fr_verify_code, bound by WebBlackBinding.
      case 135: {
        if ("layout/fr_verify_code_0".equals(tag)) {
          return new WebBlackBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_verify_code is invalid. Received: " + tag);
      }
      // Number 136, R.layout.fragment_chat_session, bound by NotificationTipBinding.
      case 136: {
        if ("layout/fragment_chat_session_0".equals(tag)) {
          return new NotificationTipBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chat_session is invalid. Received: " + tag);
      }
      // Number 137, R.layout.fragment_consume_rank, bound by RankBinding.
      case 137: {
        if ("layout/fragment_consume_rank_0".equals(tag)) {
          return new RankBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_consume_rank is invalid. Received: " + tag);
      }
      // Number 138, R.layout.fragment_custom_accompany, bound by NoDataListBinding.
      case 138: {
        if ("layout/fragment_custom_accompany_0".equals(tag)) {
          return new NoDataListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_custom_accompany is invalid. Received: " + tag);
      }
      // Number 139, R.layout.fragment_mall_buy, bound by MallBuyOptionsBinding; number 140's tag
      // starts with the same text, and only an exact match counts.
      case 139: {
        if ("layout/fragment_mall_buy_0".equals(tag)) {
          return new MallBuyOptionsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mall_buy is invalid. Received: " + tag);
      }
      // Number 140, R.layout.fragment_mall_buy_and_send, bound by BuyOrSendBinding.
      case 140: {
        if ("layout/fragment_mall_buy_and_send_0".equals(tag)) {
          return new BuyOrSendBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mall_buy_and_send is invalid. Received: " + tag);
      }
      // Number 141, R.layout.fragment_mall_send, bound by SendFriendBinding.
      case 141: {
        if ("layout/fragment_mall_send_0".equals(tag)) {
          return new SendFriendBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mall_send is invalid. Received: " + tag);
      }
      // Number 142, R.layout.fragment_prop, bound by PropCenterBinding.
      case 142: {
        if ("layout/fragment_prop_0".equals(tag)) {
          return new PropCenterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_prop is invalid. Received: " + tag);
      }
      // Number 143, R.layout.fragment_refresh_songbook, bound by SongbookBinding.
      case 143: {
        if ("layout/fragment_refresh_songbook_0".equals(tag)) {
          return new SongbookBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_refresh_songbook is invalid. Received: " + tag);
      }
      // Number 144, R.layout.fragment_room_rank, bound by RankPagerBinding.
      case 144: {
        if ("layout/fragment_room_rank_0".equals(tag)) {
          return new RankPagerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_room_rank is invalid. Received: " + tag);
      }
      // Number 145, R.layout.fragment_search_result_page, bound by SwipeRefreshListBinding.
      case 145: {
        if ("layout/fragment_search_result_page_0".equals(tag)) {
          return new SwipeRefreshListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_result_page is invalid. Received: " + tag);
      }
      // Number 146, R.layout.fragment_topic_home, bound by SearchTabBinding.
      case 146: {
        if ("layout/fragment_topic_home_0".equals(tag)) {
          return new SearchTabBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_topic_home is invalid. Received: " + tag);
      }
      // Number 147, R.layout.fragment_topic_works, bound by FragmentRefreshBinding.
      case 147: {
        if ("layout/fragment_topic_works_0".equals(tag)) {
          return new FragmentRefreshBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_topic_works is invalid. Received: " + tag);
      }
      // Number 148, R.layout.fragment_works_rank, bound by RefreshListBinding.
      case 148: {
        if ("layout/fragment_works_rank_0".equals(tag)) {
          return new RefreshListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_works_rank is invalid. Received: " + tag);
      }
      // Number 149, R.layout.input_gift_item, bound by GiftItemBinding3.
      case 149: {
        if ("layout/input_gift_item_0".equals(tag)) {
          return new GiftItemBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for input_gift_item is invalid. Received: " + tag);
      }
      // Number 150 closes this block: (150 - 1) / 50 = 2. R.layout.item_accompany_style_mv_like
      // binds to SongCardBinding.
      case 150: {
        if ("layout/item_accompany_style_mv_like_0".equals(tag)) {
          return new SongCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_accompany_style_mv_like is invalid. Received: " + tag);
      }
    }
    // Only hit by a number outside 101 to 150, which getDataBinder's grouping never passes in.
    return null;
  }

  /**
   * Handles numbers 151 to 200. Four of its cases, 154, 157, 180 and 184, build bindings whose
   * constructor takes a View array; they wrap the single root in a one-element array.
   */
  private final ViewDataBinding bindLayouts151To200(DataBindingComponent bindingComponent, View view, int switchId,
      Object tag) {
    // Reached when (number - 1) / 50 equals 3.
    switch(switchId) {
      // Number 151, first of this block: (151 - 1) / 50 = 3. R.layout.item_accompany_style_normal
      // binds to SongbookItemBinding.
      case 151: {
        if ("layout/item_accompany_style_normal_0".equals(tag)) {
          return new SongbookItemBinding(bindingComponent, view);
        }
        // A wrong tag ends binding here with IllegalArgumentException; nothing is created for that
        // view.
        throw new IllegalArgumentException("The tag for item_accompany_style_normal is invalid. Received: " + tag);
      }
      // Number 152, R.layout.item_accompany_style_paged, bound by SongbookItemBinding2.
      case 152: {
        if ("layout/item_accompany_style_paged_0".equals(tag)) {
          return new SongbookItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_accompany_style_paged is invalid. Received: " + tag);
      }
      // Number 153, R.layout.item_admin_user, bound by HeadPortraitBinding2.
      case 153: {
        if ("layout/item_admin_user_0".equals(tag)) {
          return new HeadPortraitBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_admin_user is invalid. Received: " + tag);
      }
      // Number 154, R.layout.item_anonymous_seat. EmojiPlayItemBinding takes a View array, so the
      // one root is wrapped; the View[] overload below builds the same class from the caller's
      // full array.
      case 154: {
        if ("layout/item_anonymous_seat_0".equals(tag)) {
          return new EmojiPlayItemBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for item_anonymous_seat is invalid. Received: " + tag);
      }
      // Number 155, R.layout.item_anonymous_seat_audience, bound by AnonymousSeatBinding2 through
      // the plain single-view constructor.
      case 155: {
        if ("layout/item_anonymous_seat_audience_0".equals(tag)) {
          return new AnonymousSeatBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_anonymous_seat_audience is invalid. Received: " + tag);
      }
      // Number 156, R.layout.item_anonymous_topic, bound by SingleTextBinding6.
      case 156: {
        if ("layout/item_anonymous_topic_0".equals(tag)) {
          return new SingleTextBinding6(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_anonymous_topic is invalid. Received: " + tag);
      }
      // Number 157, R.layout.item_appellation. MarqueeBinding is also built from a one-element
      // array here and from the full array in the other overload.
      case 157: {
        if ("layout/item_appellation_0".equals(tag)) {
          return new MarqueeBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for item_appellation is invalid. Received: " + tag);
      }
      // Number 158, R.layout.item_apply_item, bound by UserAgreeBinding.
      case 158: {
        if ("layout/item_apply_item_0".equals(tag)) {
          return new UserAgreeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_apply_item is invalid. Received: " + tag);
      }
      // Number 159, R.layout.item_badge_level, bound by MedalPointBinding.
      case 159: {
        if ("layout/item_badge_level_0".equals(tag)) {
          return new MedalPointBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_badge_level is invalid. Received: " + tag);
      }
      // Number 160, R.layout.item_ban_user, bound by PortraitNickBinding; number 229 uses
      // PortraitNickBinding2.
      case 160: {
        if ("layout/item_ban_user_0".equals(tag)) {
          return new PortraitNickBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_ban_user is invalid. Received: " + tag);
      }
      // Number 161, R.layout.item_banner, bound by BannerBinding; number 285 uses
      // BannerBindingImpl and 286 BannerBinding2.
      case 161: {
        if ("layout/item_banner_0".equals(tag)) {
          return new BannerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_banner is invalid. Received: " + tag);
      }
      // Number 162, R.layout.item_brief_tag, built as FrameImageTextBindingImpl.
      case 162: {
        if ("layout/item_brief_tag_0".equals(tag)) {
          return new FrameImageTextBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_brief_tag is invalid. Received: " + tag);
      }
      // Number 163, R.layout.item_check_card, bound by TextOnlyBinding.
      case 163: {
        if ("layout/item_check_card_0".equals(tag)) {
          return new TextOnlyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_check_card is invalid. Received: " + tag);
      }
      // Number 164, R.layout.item_circle_photo, bound by CardItemBinding2.
      case 164: {
        if ("layout/item_circle_photo_0".equals(tag)) {
          return new CardItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_circle_photo is invalid. Received: " + tag);
      }
      // Number 165, R.layout.item_clan_trading_record, bound by ClanBackgroundBinding.
      case 165: {
        if ("layout/item_clan_trading_record_0".equals(tag)) {
          return new ClanBackgroundBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_clan_trading_record is invalid. Received: " + tag);
      }
      // Number 166, R.layout.item_config_entrance, bound by MessageItemBinding.
      case 166: {
        if ("layout/item_config_entrance_0".equals(tag)) {
          return new MessageItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_config_entrance is invalid. Received: " + tag);
      }
      // Number 167, R.layout.item_feedback_music, bound by HSingTextBinding2.
      case 167: {
        if ("layout/item_feedback_music_0".equals(tag)) {
          return new HSingTextBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_feedback_music is invalid. Received: " + tag);
      }
      // Number 168, R.layout.item_feedback_type, bound by FeedbackTypeItemBinding.
      case 168: {
        if ("layout/item_feedback_type_0".equals(tag)) {
          return new FeedbackTypeItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_feedback_type is invalid. Received: " + tag);
      }
      // Number 169, R.layout.item_game_history, bound by GameStatsBinding.
      case 169: {
        if ("layout/item_game_history_0".equals(tag)) {
          return new GameStatsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_game_history is invalid. Received: " + tag);
      }
      // Number 170, R.layout.item_gift_img_num, bound by GiftCountBinding.
      case 170: {
        if ("layout/item_gift_img_num_0".equals(tag)) {
          return new GiftCountBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_gift_img_num is invalid. Received: " + tag);
      }
      // Number 171, R.layout.item_gift_num_new, bound by CountTextBinding.
      case 171: {
        if ("layout/item_gift_num_new_0".equals(tag)) {
          return new CountTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_gift_num_new is invalid. Received: " + tag);
      }
      // Number 172, R.layout.item_home_party_create, bound by AddBackgroundBinding.
      case 172: {
        if ("layout/item_home_party_create_0".equals(tag)) {
          return new AddBackgroundBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_party_create is invalid. Received: " + tag);
      }
      // Number 173, R.layout.item_home_room, bound by RoomCardBinding2.
      case 173: {
        if ("layout/item_home_room_0".equals(tag)) {
          return new RoomCardBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_room is invalid. Received: " + tag);
      }
      // Number 174, R.layout.item_invite_seat, bound by InviteRoomBinding; dialog_invite_seat,
      // number 55, uses OnlineUserBinding.
      case 174: {
        if ("layout/item_invite_seat_0".equals(tag)) {
          return new InviteRoomBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_invite_seat is invalid. Received: " + tag);
      }
      // Number 175, R.layout.item_kara_song_list, built as RecyclerViewBindingImpl.
      case 175: {
        if ("layout/item_kara_song_list_0".equals(tag)) {
          return new RecyclerViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_kara_song_list is invalid. Received: " + tag);
      }
      // Number 176, R.layout.item_oblerex_tag_filter, bound by SingleTextBinding2.
      case 176: {
        if ("layout/item_oblerex_tag_filter_0".equals(tag)) {
          return new SingleTextBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_oblerex_tag_filter is invalid. Received: " + tag);
      }
      // Number 177, R.layout.item_language, bound by CheckableItemBinding.
      case 177: {
        if ("layout/item_language_0".equals(tag)) {
          return new CheckableItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_language is invalid. Received: " + tag);
      }
      // Number 178, R.layout.item_link, bound by LinkBinding.
      case 178: {
        if ("layout/item_link_0".equals(tag)) {
          return new LinkBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_link is invalid. Received: " + tag);
      }
      // Number 179, R.layout.item_load_state, bound by LoadMoreFooterBinding.
      case 179: {
        if ("layout/item_load_state_0".equals(tag)) {
          return new LoadMoreFooterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_load_state is invalid. Received: " + tag);
      }
      // Number 180, R.layout.item_main_nav; (180 - 1) / 50 = 3. ImageRowBinding2 takes a View
      // array, so the single root is wrapped in a one-element array.
      case 180: {
        if ("layout/item_main_nav_0".equals(tag)) {
          return new ImageRowBinding2(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for item_main_nav is invalid. Received: " + tag);
      }
      // Number 181, R.layout.item_mall_choose_friend, bound by UserItemBinding.
      case 181: {
        if ("layout/item_mall_choose_friend_0".equals(tag)) {
          return new UserItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_mall_choose_friend is invalid. Received: " + tag);
      }
      // Number 182, R.layout.item_mall_transaction_record, bound by PropItemBinding.
      case 182: {
        if ("layout/item_mall_transaction_record_0".equals(tag)) {
          return new PropItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_mall_transaction_record is invalid. Received: " + tag);
      }
      // Number 183, R.layout.item_material_photo, bound by VideoTimeBinding.
      case 183: {
        if ("layout/item_material_photo_0".equals(tag)) {
          return new VideoTimeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_material_photo is invalid. Received: " + tag);
      }
      // Number 184, R.layout.item_mic_emoji. RandomScrollerBinding is array-constructed, like the
      // other multi-root numbers listed in the View[] overload.
      case 184: {
        if ("layout/item_mic_emoji_0".equals(tag)) {
          return new RandomScrollerBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for item_mic_emoji is invalid. Received: " + tag);
      }
      // Number 185, R.layout.item_mic_list, bound by FriendSongMenuBinding.
      case 185: {
        if ("layout/item_mic_list_0".equals(tag)) {
          return new FriendSongMenuBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_mic_list is invalid. Received: " + tag);
      }
      // Number 186, R.layout.item_mini_profile_gift, bound by GiftItemBinding2.
      case 186: {
        if ("layout/item_mini_profile_gift_0".equals(tag)) {
          return new GiftItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_mini_profile_gift is invalid. Received: " + tag);
      }
      // Number 187, R.layout.item_mini_profile_more, bound by FrameItemBinding.
      case 187: {
        if ("layout/item_mini_profile_more_0".equals(tag)) {
          return new FrameItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_mini_profile_more is invalid. Received: " + tag);
      }
      // Number 188, R.layout.item_movie_seat, bound by SpeakerSeatBinding.
      case 188: {
        if ("layout/item_movie_seat_0".equals(tag)) {
          return new SpeakerSeatBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_movie_seat is invalid. Received: " + tag);
      }
      // Number 189, R.layout.item_movie_seat_audience, built as MovieSeatBindingImpl.
      case 189: {
        if ("layout/item_movie_seat_audience_0".equals(tag)) {
          return new MovieSeatBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_movie_seat_audience is invalid. Received: " + tag);
      }
      // Number 190, R.layout.item_movie_time, bound by TagTimeItemBinding.
      case 190: {
        if ("layout/item_movie_time_0".equals(tag)) {
          return new TagTimeItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_movie_time is invalid. Received: " + tag);
      }
      // Number 191, R.layout.item_msg_chat, bound by TipBinding; numbers 192 and 193 are its
      // _anonymous and _movie variants with their own classes.
      case 191: {
        if ("layout/item_msg_chat_0".equals(tag)) {
          return new TipBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_msg_chat is invalid. Received: " + tag);
      }
      // Number 192, R.layout.item_msg_chat_anonymous, bound by BrokeBinding.
      case 192: {
        if ("layout/item_msg_chat_anonymous_0".equals(tag)) {
          return new BrokeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_msg_chat_anonymous is invalid. Received: " + tag);
      }
      // Number 193, R.layout.item_msg_chat_movie, bound by ContentBinding.
      case 193: {
        if ("layout/item_msg_chat_movie_0".equals(tag)) {
          return new ContentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_msg_chat_movie is invalid. Received: " + tag);
      }
      // Number 194, R.layout.item_msg_emoji, bound by EmojiMessageBinding.
      case 194: {
        if ("layout/item_msg_emoji_0".equals(tag)) {
          return new EmojiMessageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_msg_emoji is invalid. Received: " + tag);
      }
      // Number 195, R.layout.item_msg_emoji_anonymous, bound by BrokeEmojiBinding.
      case 195: {
        if ("layout/item_msg_emoji_anonymous_0".equals(tag)) {
          return new BrokeEmojiBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_msg_emoji_anonymous is invalid. Received: " + tag);
      }
      // Number 196, R.layout.item_msg_gift, bound by GiftMessageBinding.
      case 196: {
        if ("layout/item_msg_gift_0".equals(tag)) {
          return new GiftMessageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_msg_gift is invalid. Received: " + tag);
      }
      // Number 197, R.layout.item_msg_new_friend, bound by UserDescItemBinding.
      case 197: {
        if ("layout/item_msg_new_friend_0".equals(tag)) {
          return new UserDescItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_msg_new_friend is invalid. Received: " + tag);
      }
      // Number 198, R.layout.item_msg_notify, bound by ClickableTextBinding2; numbers 199 and 201
      // use ClickableTextBinding and ClickableTextBindingImpl.
      case 198: {
        if ("layout/item_msg_notify_0".equals(tag)) {
          return new ClickableTextBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_msg_notify is invalid. Received: " + tag);
      }
      // Number 199, R.layout.item_msg_notify_anonymous, bound by ClickableTextBinding.
      case 199: {
        if ("layout/item_msg_notify_anonymous_0".equals(tag)) {
          return new ClickableTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_msg_notify_anonymous is invalid. Received: " + tag);
      }
      // Number 200 closes this block: (200 - 1) / 50 = 3. R.layout.item_msg_notify_movie binds to
      // ConstraintItemBinding.
      case 200: {
        if ("layout/item_msg_notify_movie_0".equals(tag)) {
          return new ConstraintItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_msg_notify_movie is invalid. Received: " + tag);
      }
    }
    // A number outside 151 to 200 would land here, which getDataBinder's grouping rules out.
    return null;
  }

  /**
   * Handles numbers 201 to 250. Cases 237 and 238 wrap the root in a one-element array because
   * their binding classes take View arrays.
   */
  private final ViewDataBinding bindLayouts201To250(DataBindingComponent bindingComponent, View view, int switchId,
      Object tag) {
    // Entered when (number - 1) / 50 equals 4.
    switch(switchId) {
      // Number 201, first of this block: (201 - 1) / 50 = 4. R.layout.item_msg_other_anonymous
      // binds to ClickableTextBindingImpl.
      case 201: {
        if ("layout/item_msg_other_anonymous_0".equals(tag)) {
          return new ClickableTextBindingImpl(bindingComponent, view);
        }
        // The received tag is concatenated into the message as is, so a tag of another type
        // appears through its toString.
        throw new IllegalArgumentException("The tag for item_msg_other_anonymous is invalid. Received: " + tag);
      }
      // Number 202, R.layout.item_normal_rewards, bound by GiftItemBinding4.
      case 202: {
        if ("layout/item_normal_rewards_0".equals(tag)) {
          return new GiftItemBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_normal_rewards is invalid. Received: " + tag);
      }
      // Number 203, R.layout.item_online_audience, bound by InviteItemBinding.
      case 203: {
        if ("layout/item_online_audience_0".equals(tag)) {
          return new InviteItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_online_audience is invalid. Received: " + tag);
      }
      // Number 204, R.layout.item_option_menu, bound by MenuBinding.
      case 204: {
        if ("layout/item_option_menu_0".equals(tag)) {
          return new MenuBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_option_menu is invalid. Received: " + tag);
      }
      // Number 205, R.layout.item_pack_gift, bound by GiftCardBinding.
      case 205: {
        if ("layout/item_pack_gift_0".equals(tag)) {
          return new GiftCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_pack_gift is invalid. Received: " + tag);
      }
      // Number 206, R.layout.item_party_emoji, bound by ImageBinding.
      case 206: {
        if ("layout/item_party_emoji_0".equals(tag)) {
          return new ImageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_party_emoji is invalid. Received: " + tag);
      }
      // Number 207, R.layout.item_party_func, bound by LabelButtonBinding.
      case 207: {
        if ("layout/item_party_func_0".equals(tag)) {
          return new LabelButtonBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_party_func is invalid. Received: " + tag);
      }
      // Number 208, R.layout.item_party_more, bound by ClapItemBinding.
      case 208: {
        if ("layout/item_party_more_0".equals(tag)) {
          return new ClapItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_party_more is invalid. Received: " + tag);
      }
      // Number 209, R.layout.item_party_reward, bound by RewardItemBinding.
      case 209: {
        if ("layout/item_party_reward_0".equals(tag)) {
          return new RewardItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_party_reward is invalid. Received: " + tag);
      }
      // Number 210, R.layout.item_party_tab, bound by SingleTextBinding.
      case 210: {
        if ("layout/item_party_tab_0".equals(tag)) {
          return new SingleTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_party_tab is invalid. Received: " + tag);
      }
      // Number 211, R.layout.item_party_task_boss, bound by BossTipBinding.
      case 211: {
        if ("layout/item_party_task_boss_0".equals(tag)) {
          return new BossTipBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_party_task_boss is invalid. Received: " + tag);
      }
      // Number 212, R.layout.item_play_func, bound by PlayGameCardBinding.
      case 212: {
        if ("layout/item_play_func_0".equals(tag)) {
          return new PlayGameCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_play_func is invalid. Received: " + tag);
      }
      // Number 213, R.layout.item_play_mode, bound by LinearItemBinding.
      case 213: {
        if ("layout/item_play_mode_0".equals(tag)) {
          return new LinearItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_play_mode is invalid. Received: " + tag);
      }
      // Number 214, R.layout.item_prop_buy, built as FirstDiscountBindingImpl; number 215's tag
      // extends this one with _single and is a different case.
      case 214: {
        if ("layout/item_prop_buy_0".equals(tag)) {
          return new FirstDiscountBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_prop_buy is invalid. Received: " + tag);
      }
      // Number 215, R.layout.item_prop_buy_single, bound by VipPropBinding.
      case 215: {
        if ("layout/item_prop_buy_single_0".equals(tag)) {
          return new VipPropBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_prop_buy_single is invalid. Received: " + tag);
      }
      // Number 216, R.layout.item_prop_expression_item, bound by ExpressionItemBinding.
      case 216: {
        if ("layout/item_prop_expression_item_0".equals(tag)) {
          return new ExpressionItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_prop_expression_item is invalid. Received: " + tag);
      }
      // Number 217, R.layout.item_quick_gift, bound by GiftBinding.
      case 217: {
        if ("layout/item_quick_gift_0".equals(tag)) {
          return new GiftBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_quick_gift is invalid. Received: " + tag);
      }
      // Number 218, R.layout.item_random_text, bound by StrokeTextBinding2.
      case 218: {
        if ("layout/item_random_text_0".equals(tag)) {
          return new StrokeTextBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_random_text is invalid. Received: " + tag);
      }
      // Number 219, R.layout.item_rank_work, bound by RankItemBinding.
      case 219: {
        if ("layout/item_rank_work_0".equals(tag)) {
          return new RankItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rank_work is invalid. Received: " + tag);
      }
      // Number 220, R.layout.item_recharge_1st_award, bound by GiftItemBinding5.
      case 220: {
        if ("layout/item_recharge_1st_award_0".equals(tag)) {
          return new GiftItemBinding5(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_recharge_1st_award is invalid. Received: " + tag);
      }
      // Number 221, R.layout.item_region, bound by SelectableItemBinding.
      case 221: {
        if ("layout/item_region_0".equals(tag)) {
          return new SelectableItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_region is invalid. Received: " + tag);
      }
      // Number 222, R.layout.item_room_sound_effect, bound by AvatarStateBinding.
      case 222: {
        if ("layout/item_room_sound_effect_0".equals(tag)) {
          return new AvatarStateBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_room_sound_effect is invalid. Received: " + tag);
      }
      // Number 223, R.layout.item_room_tag_setting, bound by SubtitleListBinding.
      case 223: {
        if ("layout/item_room_tag_setting_0".equals(tag)) {
          return new SubtitleListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_room_tag_setting is invalid. Received: " + tag);
      }
      // Number 224, R.layout.item_room_theme, bound by ThemeItemBinding.
      case 224: {
        if ("layout/item_room_theme_0".equals(tag)) {
          return new ThemeItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_room_theme is invalid. Received: " + tag);
      }
      // Number 225, R.layout.item_search_game_room; (225 - 1) / 50 = 4, bound by RoomTypeBinding.
      case 225: {
        if ("layout/item_search_game_room_0".equals(tag)) {
          return new RoomTypeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_game_room is invalid. Received: " + tag);
      }
      // Number 226, R.layout.item_search_party_room, bound by RoomCardBinding3.
      case 226: {
        if ("layout/item_search_party_room_0".equals(tag)) {
          return new RoomCardBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_party_room is invalid. Received: " + tag);
      }
      // Number 227, R.layout.item_search_room_paged, built as MemberCardBindingImpl.
      case 227: {
        if ("layout/item_search_room_paged_0".equals(tag)) {
          return new MemberCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_room_paged is invalid. Received: " + tag);
      }
      // Number 228, R.layout.item_search_topic, bound by TopicItemBinding.
      case 228: {
        if ("layout/item_search_topic_0".equals(tag)) {
          return new TopicItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_topic is invalid. Received: " + tag);
      }
      // Number 229, R.layout.item_search_user_card, bound by PortraitNickBinding2.
      case 229: {
        if ("layout/item_search_user_card_0".equals(tag)) {
          return new PortraitNickBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_user_card is invalid. Received: " + tag);
      }
      // Number 230, R.layout.item_search_user_paged, bound by ProfileCardBinding.
      case 230: {
        if ("layout/item_search_user_paged_0".equals(tag)) {
          return new ProfileCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_user_paged is invalid. Received: " + tag);
      }
      // Number 231, R.layout.item_search_work_paged, bound by MusicItemBinding.
      case 231: {
        if ("layout/item_search_work_paged_0".equals(tag)) {
          return new MusicItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_work_paged is invalid. Received: " + tag);
      }
      // Number 232, R.layout.item_seat_person, bound by UserCardItemBinding.
      case 232: {
        if ("layout/item_seat_person_0".equals(tag)) {
          return new UserCardItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_seat_person is invalid. Received: " + tag);
      }
      // Number 233, R.layout.item_selected_photo, bound by PhotoItemBinding.
      case 233: {
        if ("layout/item_selected_photo_0".equals(tag)) {
          return new PhotoItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_selected_photo is invalid. Received: " + tag);
      }
      // Number 234, R.layout.item_selected_topic, bound by TopicAddBinding.
      case 234: {
        if ("layout/item_selected_topic_0".equals(tag)) {
          return new TopicAddBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_selected_topic is invalid. Received: " + tag);
      }
      // Number 235, R.layout.item_share_friend, bound by UserSelectBinding.
      case 235: {
        if ("layout/item_share_friend_0".equals(tag)) {
          return new UserSelectBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_share_friend is invalid. Received: " + tag);
      }
      // Number 236, R.layout.item_share_user_achievement, bound by ShareDialogBinding.
      case 236: {
        if ("layout/item_share_user_achievement_0".equals(tag)) {
          return new ShareDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_share_user_achievement is invalid. Received: " + tag);
      }
      // Number 237, R.layout.item_showgift. Worked path: (237 - 1) / 50 = 4 leads here, and
      // ShowGiftItemBinding receives the root inside a one-element array.
      case 237: {
        if ("layout/item_showgift_0".equals(tag)) {
          return new ShowGiftItemBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for item_showgift is invalid. Received: " + tag);
      }
      // Number 238, R.layout.item_showgift_work, also array-constructed with ShowGiftItemBinding2;
      // its tag extends 237's, and only an exact match counts.
      case 238: {
        if ("layout/item_showgift_work_0".equals(tag)) {
          return new ShowGiftItemBinding2(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for item_showgift_work is invalid. Received: " + tag);
      }
      // Number 239, R.layout.item_sing_seat, built as MicSeatBindingImpl.
      case 239: {
        if ("layout/item_sing_seat_0".equals(tag)) {
          return new MicSeatBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_sing_seat is invalid. Received: " + tag);
      }
      // Number 240, R.layout.item_sing_seat_audience, bound by SeatItemBinding.
      case 240: {
        if ("layout/item_sing_seat_audience_0".equals(tag)) {
          return new SeatItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_sing_seat_audience is invalid. Received: " + tag);
      }
      // Number 241, R.layout.item_songbook_mv, bound by SectionBinding.
      case 241: {
        if ("layout/item_songbook_mv_0".equals(tag)) {
          return new SectionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_songbook_mv is invalid. Received: " + tag);
      }
      // Number 242, R.layout.item_songbook_paged, bound by TitleRecyclerBinding.
      case 242: {
        if ("layout/item_songbook_paged_0".equals(tag)) {
          return new TitleRecyclerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_songbook_paged is invalid. Received: " + tag);
      }
      // Number 243, R.layout.item_talk_seat, bound by SpeakerItemBinding.
      case 243: {
        if ("layout/item_talk_seat_0".equals(tag)) {
          return new SpeakerItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_talk_seat is invalid. Received: " + tag);
      }
      // Number 244, R.layout.item_ticket, bound by FeedbackItemBinding2.
      case 244: {
        if ("layout/item_ticket_0".equals(tag)) {
          return new FeedbackItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_ticket is invalid. Received: " + tag);
      }
      // Number 245, R.layout.item_ticket_log, bound by TicketLogItemBinding2.
      case 245: {
        if ("layout/item_ticket_log_0".equals(tag)) {
          return new TicketLogItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_ticket_log is invalid. Received: " + tag);
      }
      // Number 246, R.layout.item_topic, bound by ClickItemBinding.
      case 246: {
        if ("layout/item_topic_0".equals(tag)) {
          return new ClickItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_topic is invalid. Received: " + tag);
      }
      // Number 247, R.layout.item_wall_medal, bound by MedalItemBinding3.
      case 247: {
        if ("layout/item_wall_medal_0".equals(tag)) {
          return new MedalItemBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_wall_medal is invalid. Received: " + tag);
      }
      // Number 248, R.layout.item_wearable_medal, bound by MedalItemBinding.
      case 248: {
        if ("layout/item_wearable_medal_0".equals(tag)) {
          return new MedalItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_wearable_medal is invalid. Received: " + tag);
      }
      // Number 249, R.layout.item_wore_medal, bound by MedalDialogBinding; dialog_medal_wore,
      // number 59, uses RecordListBinding.
      case 249: {
        if ("layout/item_wore_medal_0".equals(tag)) {
          return new MedalDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_wore_medal is invalid. Received: " + tag);
      }
      // Number 250 closes this block: (250 - 1) / 50 = 4. R.layout.layout_active_reward binds to
      // RewardProgressBinding.
      case 250: {
        if ("layout/layout_active_reward_0".equals(tag)) {
          return new RewardProgressBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_active_reward is invalid. Received: " + tag);
      }
    }
    // Not reached for numbers 201 to 250, the only ones routed here.
    return null;
  }

  /**
   * Handles the last block, 251 to 300. Most of its array-constructed cases sit here: 254, 256,
   * 258, 259, 262, 265, 274 to 276, 285, 288 to 294, 297, 299 and 300 all wrap the single root in
   * a one-element array.
   */
  private final ViewDataBinding bindLayouts251To300(DataBindingComponent bindingComponent, View view, int switchId,
      Object tag) {
    // Entered when (number - 1) / 50 equals 5.
    switch(switchId) {
      // Number 251, first of this block: (251 - 1) / 50 = 5. R.layout.layout_bottom_navigation
      // binds to NavigationIconsBinding.
      case 251: {
        if ("layout/layout_bottom_navigation_0".equals(tag)) {
          return new NavigationIconsBinding(bindingComponent, view);
        }
        // Same failure rule as every helper: a non-matching tag throws, and nothing is bound.
        throw new IllegalArgumentException("The tag for layout_bottom_navigation is invalid. Received: " + tag);
      }
      // Number 252, R.layout.layout_chat_bottombar, bound by ChatBottomBarBinding.
      case 252: {
        if ("layout/layout_chat_bottombar_0".equals(tag)) {
          return new ChatBottomBarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_chat_bottombar is invalid. Received: " + tag);
      }
      // Number 253, R.layout.layout_enter_bay_window, built as EnterBayWindowBindingImpl; number
      // 263, layout_prop_enter_bay_window, uses EnterBayWindowBinding.
      case 253: {
        if ("layout/layout_enter_bay_window_0".equals(tag)) {
          return new EnterBayWindowBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_enter_bay_window is invalid. Received: " + tag);
      }
      // Number 254, R.layout.layout_movie_bottom. FakeNickBinding takes a View array, so the root
      // is wrapped; the View[] overload passes the full array to the same constructor.
      case 254: {
        if ("layout/layout_movie_bottom_0".equals(tag)) {
          return new FakeNickBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_movie_bottom is invalid. Received: " + tag);
      }
      // Number 255, R.layout.layout_movie_room, bound by PartyRoomBinding7 through the single-view
      // constructor.
      case 255: {
        if ("layout/layout_movie_room_0".equals(tag)) {
          return new PartyRoomBinding7(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_movie_room is invalid. Received: " + tag);
      }
      // Number 256, R.layout.layout_movie_room_top, array-constructed as CoverItemBinding.
      case 256: {
        if ("layout/layout_movie_room_top_0".equals(tag)) {
          return new CoverItemBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_movie_room_top is invalid. Received: " + tag);
      }
      // Number 257, R.layout.layout_new_message, bound by ItemTextImgBinding.
      case 257: {
        if ("layout/layout_new_message_0".equals(tag)) {
          return new ItemTextImgBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_new_message is invalid. Received: " + tag);
      }
      // Number 258, R.layout.layout_nick, array-constructed as UserNickItemBinding2.
      case 258: {
        if ("layout/layout_nick_0".equals(tag)) {
          return new UserNickItemBinding2(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_nick is invalid. Received: " + tag);
      }
      // Number 259, R.layout.layout_party_bottom, array-constructed as HintEmojiBindingImpl.
      case 259: {
        if ("layout/layout_party_bottom_0".equals(tag)) {
          return new HintEmojiBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_party_bottom is invalid. Received: " + tag);
      }
      // Number 260, R.layout.layout_party_msg, bound by PartyMessageBinding.
      case 260: {
        if ("layout/layout_party_msg_0".equals(tag)) {
          return new PartyMessageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_party_msg is invalid. Received: " + tag);
      }
      // Number 261, R.layout.layout_party_room, bound by PartyRoomBinding2.
      case 261: {
        if ("layout/layout_party_room_0".equals(tag)) {
          return new PartyRoomBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_party_room is invalid. Received: " + tag);
      }
      // Number 262, R.layout.layout_party_room_top, array-constructed as PartyCardBinding.
      case 262: {
        if ("layout/layout_party_room_top_0".equals(tag)) {
          return new PartyCardBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_party_room_top is invalid. Received: " + tag);
      }
      // Number 263, R.layout.layout_prop_enter_bay_window, bound by EnterBayWindowBinding.
      case 263: {
        if ("layout/layout_prop_enter_bay_window_0".equals(tag)) {
          return new EnterBayWindowBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_prop_enter_bay_window is invalid. Received: " + tag);
      }
      // Number 264, R.layout.layout_qr_code_ktv_room, bound by QrRoomBinding.
      case 264: {
        if ("layout/layout_qr_code_ktv_room_0".equals(tag)) {
          return new QrRoomBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_qr_code_ktv_room is invalid. Received: " + tag);
      }
      // Number 265, R.layout.layout_random_num, array-constructed as ThreeListItemBinding.
      case 265: {
        if ("layout/layout_random_num_0".equals(tag)) {
          return new ThreeListItemBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_random_num is invalid. Received: " + tag);
      }
      // Number 266, R.layout.layout_refresh_header, built as LoadingFrameBindingImpl.
      case 266: {
        if ("layout/layout_refresh_header_0".equals(tag)) {
          return new LoadingFrameBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_refresh_header is invalid. Received: " + tag);
      }
      // Number 267, R.layout.layout_repeat_send, bound by GiftSwitchBinding.
      case 267: {
        if ("layout/layout_repeat_send_0".equals(tag)) {
          return new GiftSwitchBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_repeat_send is invalid. Received: " + tag);
      }
      // Number 268, R.layout.layout_sepcial_effect; the tag must use that exact spelling to yield
      // a GiftEffectBinding.
      case 268: {
        if ("layout/layout_sepcial_effect_0".equals(tag)) {
          return new GiftEffectBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_sepcial_effect is invalid. Received: " + tag);
      }
      // Number 269, R.layout.layout_songbook, bound by RecyclerPanelBinding3.
      case 269: {
        if ("layout/layout_songbook_0".equals(tag)) {
          return new RecyclerPanelBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_songbook is invalid. Received: " + tag);
      }
      // Number 270, R.layout.layout_sound_effect_mvedit, bound by SoundEffectItemBinding.
      case 270: {
        if ("layout/layout_sound_effect_mvedit_0".equals(tag)) {
          return new SoundEffectItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_sound_effect_mvedit is invalid. Received: " + tag);
      }
      // Number 271, R.layout.layout_special_edit_text, bound by SearchBarBinding.
      case 271: {
        if ("layout/layout_special_edit_text_0".equals(tag)) {
          return new SearchBarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_special_edit_text is invalid. Received: " + tag);
      }
      // Number 272, R.layout.layout_test_call, built as RecyclerBindingImpl.
      case 272: {
        if ("layout/layout_test_call_0".equals(tag)) {
          return new RecyclerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_test_call is invalid. Received: " + tag);
      }
      // Number 273, R.layout.layout_upgrade_reward, bound by RewardProgressBinding2; number 250
      // uses RewardProgressBinding.
      case 273: {
        if ("layout/layout_upgrade_reward_0".equals(tag)) {
          return new RewardProgressBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_upgrade_reward is invalid. Received: " + tag);
      }
      // Number 274, R.layout.layout_work_youtube_player, array-constructed as
      // YoutubeDialogBinding.
      case 274: {
        if ("layout/layout_work_youtube_player_0".equals(tag)) {
          return new YoutubeDialogBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_work_youtube_player is invalid. Received: " + tag);
      }
      // Number 275, R.layout.layout_works_publish, array-constructed as UploadProgressBinding.
      case 275: {
        if ("layout/layout_works_publish_0".equals(tag)) {
          return new UploadProgressBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_works_publish is invalid. Received: " + tag);
      }
      // Number 276, R.layout.layout_youtube_player, array-constructed as YoutubePlayerBinding2;
      // number 274's tag differs from this one by _work.
      case 276: {
        if ("layout/layout_youtube_player_0".equals(tag)) {
          return new YoutubePlayerBinding2(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_youtube_player is invalid. Received: " + tag);
      }
      // Number 277, R.layout.list_item_country_code, bound by CountryCodeBinding.
      case 277: {
        if ("layout/list_item_country_code_0".equals(tag)) {
          return new CountryCodeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_country_code is invalid. Received: " + tag);
      }
      // Number 278, R.layout.pop_feekback; the tag must use this exact spelling to yield a
      // FeedbackItemBinding.
      case 278: {
        if ("layout/pop_feekback_0".equals(tag)) {
          return new FeedbackItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pop_feekback is invalid. Received: " + tag);
      }
      // Number 279, R.layout.pop_movie_schedule, built as MovieListBindingImpl.
      case 279: {
        if ("layout/pop_movie_schedule_0".equals(tag)) {
          return new MovieListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pop_movie_schedule is invalid. Received: " + tag);
      }
      // Number 280, R.layout.pop_room_bulletin, bound by RoomNoticeBinding.
      case 280: {
        if ("layout/pop_room_bulletin_0".equals(tag)) {
          return new RoomNoticeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pop_room_bulletin is invalid. Received: " + tag);
      }
      // Number 281, R.layout.pop_topic_seq, bound by TopicTabBinding.
      case 281: {
        if ("layout/pop_topic_seq_0".equals(tag)) {
          return new TopicTabBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pop_topic_seq is invalid. Received: " + tag);
      }
      // Number 282, R.layout.pop_user_manager, bound by MicMenuBinding.
      case 282: {
        if ("layout/pop_user_manager_0".equals(tag)) {
          return new MicMenuBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pop_user_manager is invalid. Received: " + tag);
      }
      // Number 283, R.layout.search_layout, bound by SearchInputBinding.
      case 283: {
        if ("layout/search_layout_0".equals(tag)) {
          return new SearchInputBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for search_layout is invalid. Received: " + tag);
      }
      // Number 284, R.layout.tab_normal_view, bound by SingleTextItemBinding2.
      case 284: {
        if ("layout/tab_normal_view_0".equals(tag)) {
          return new SingleTextItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for tab_normal_view is invalid. Received: " + tag);
      }
      // Number 285, R.layout.view_banner, array-constructed as BannerBindingImpl.
      case 285: {
        if ("layout/view_banner_0".equals(tag)) {
          return new BannerBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_banner is invalid. Received: " + tag);
      }
      // Number 286, R.layout.view_config_banner, bound by BannerBinding2 through the single-view
      // constructor.
      case 286: {
        if ("layout/view_config_banner_0".equals(tag)) {
          return new BannerBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_config_banner is invalid. Received: " + tag);
      }
      // Number 287, R.layout.view_config_game, bound by PortraitCardBinding.
      case 287: {
        if ("layout/view_config_game_0".equals(tag)) {
          return new PortraitCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_config_game is invalid. Received: " + tag);
      }
      // Number 288, R.layout.view_first_recharge, array-constructed as ImageActionBinding.
      case 288: {
        if ("layout/view_first_recharge_0".equals(tag)) {
          return new ImageActionBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_first_recharge is invalid. Received: " + tag);
      }
      // Number 289, R.layout.view_fishman_winner_notice, array-constructed as
      // MarqueeItemBindingImpl.
      case 289: {
        if ("layout/view_fishman_winner_notice_0".equals(tag)) {
          return new MarqueeItemBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_fishman_winner_notice is invalid. Received: " + tag);
      }
      // Number 290, R.layout.view_gift_item, array-constructed as GiftTagBinding.
      case 290: {
        if ("layout/view_gift_item_0".equals(tag)) {
          return new GiftTagBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_gift_item is invalid. Received: " + tag);
      }
      // Number 291, R.layout.view_home_balance, array-constructed as RechargeItemBinding.
      case 291: {
        if ("layout/view_home_balance_0".equals(tag)) {
          return new RechargeItemBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_home_balance is invalid. Received: " + tag);
      }
      // Number 292, R.layout.view_lucky_gift_ad, array-constructed as CropCardBindingImpl.
      case 292: {
        if ("layout/view_lucky_gift_ad_0".equals(tag)) {
          return new CropCardBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_lucky_gift_ad is invalid. Received: " + tag);
      }
      // Number 293, R.layout.view_lucky_gift_notice, array-constructed as ClickableImageBinding.
      case 293: {
        if ("layout/view_lucky_gift_notice_0".equals(tag)) {
          return new ClickableImageBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_lucky_gift_notice is invalid. Received: " + tag);
      }
      // Number 294, R.layout.view_medals_icon, array-constructed as MultiViewBinding.
      case 294: {
        if ("layout/view_medals_icon_0".equals(tag)) {
          return new MultiViewBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_medals_icon is invalid. Received: " + tag);
      }
      // Number 295, R.layout.view_no_list_data_refresh_fill, bound by LoadingPageBinding; number
      // 296 differs only by _half.
      case 295: {
        if ("layout/view_no_list_data_refresh_fill_0".equals(tag)) {
          return new LoadingPageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_no_list_data_refresh_fill is invalid. Received: " + tag);
      }
      // Number 296, R.layout.view_no_list_data_refresh_half, bound by RefreshListBinding3.
      case 296: {
        if ("layout/view_no_list_data_refresh_half_0".equals(tag)) {
          return new RefreshListBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_no_list_data_refresh_half is invalid. Received: " + tag);
      }
      // Number 297, R.layout.view_party_rewards, array-constructed as RecyclerTipBinding.
      case 297: {
        if ("layout/view_party_rewards_0".equals(tag)) {
          return new RecyclerTipBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_party_rewards is invalid. Received: " + tag);
      }
      // Number 298, R.layout.view_show_gift_party, built as PartyAnimEffectBindingImpl.
      case 298: {
        if ("layout/view_show_gift_party_0".equals(tag)) {
          return new PartyAnimEffectBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_show_gift_party is invalid. Received: " + tag);
      }
      // Number 299, R.layout.view_user_level, array-constructed as SingleTextBinding7.
      case 299: {
        if ("layout/view_user_level_0".equals(tag)) {
          return new SingleTextBinding7(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_user_level is invalid. Received: " + tag);
      }
      // Number 300, the highest: (300 - 1) / 50 = 5. R.layout.view_wealth_icon is
      // array-constructed as StrokeTextBinding.
      case 300: {
        if ("layout/view_wealth_icon_0".equals(tag)) {
          return new StrokeTextBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_wealth_icon is invalid. Received: " + tag);
      }
    }
    // Not reached for numbers 251 to 300; any other number would need a seventh group, which
    // getDataBinder does not have.
    return null;
  }

  /**
   * Returns a new list on each call, holding one mapper from the androidx base adapters library;
   * the initial capacity of 1 matches the single add.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Runtime entry for a layout with one root view. A resource id missing from the table, or a view
   * without a tag, never reaches a helper. Worked example: R.layout.item_showgift maps to 237,
   * (237 - 1) / 50 = 4 picks bindLayouts201To250, and a root tagged layout/item_showgift_0 yields
   * a ShowGiftItemBinding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so a layout this mapper does not know gives
    // 0 here and skips the whole block.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Numbers start at 1, so a value above 0 is exactly the set of layouts put into the table.
    if(localizedLayoutId > 0) {
      // The tag comes from the root view passed in; each helper requires it to equal that layout's
      // layout/<name>_0 string.
      final Object tag = view.getTag();
      // A null tag cannot match any expected string, so it fails here with a plain
      // RuntimeException before any helper runs, unlike a wrong tag, which throws
      // IllegalArgumentException inside a helper.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // each helper handles a block of 50 internal layout ids
      int groupIndex = (localizedLayoutId - 1) / 50;
      // Boundary check: number 50 gives 49 / 50 = 0 and number 51 gives 50 / 50 = 1 with integer
      // division, so each case below receives exactly the fifty numbers its helper lists.
      switch(groupIndex) {
        case 0:
          // Group 0, numbers 1 to 50.
          return bindLayouts1To50(bindingComponent, view, localizedLayoutId, tag);
        case 1:
          // Group 1, numbers 51 to 100.
          return bindLayouts51To100(bindingComponent, view, localizedLayoutId, tag);
        case 2:
          // Group 2, numbers 101 to 150.
          return bindLayouts101To150(bindingComponent, view, localizedLayoutId, tag);
        case 3:
          // Group 3, numbers 151 to 200.
          return bindLayouts151To200(bindingComponent, view, localizedLayoutId, tag);
        case 4:
          // Group 4, numbers 201 to 250.
          return bindLayouts201To250(bindingComponent, view, localizedLayoutId, tag);
        case 5:
          // Group 5, numbers 251 to 300, the last group the table can produce.
          return bindLayouts251To300(bindingComponent, view, localizedLayoutId, tag);
      }
    }
    // Reached for a layout missing from the table; a group above 5 would also end here, but no
    // number above 300 exists.
    return null;
  }

  /**
   * Runtime entry for layouts bound from several root views. Only the twenty-six numbers in the
   * switch are handled; every other known layout, and every unknown one, returns null, so
   * single-root layouts must go through the other overload. The tag is read from the first view
   * alone.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array has no first view to read a tag from, so the method returns null
    // instead of throwing.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same table as the single-view overload; 0 again means the layout is unknown to this
    // mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is checked; tags on the other roots are not looked at.
      final Object tag = views[0].getTag();
      // As in the other overload, a missing tag on the first view fails with RuntimeException
      // before any case runs.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No grouping helper here: the switch lists the multi-root numbers directly. Case order does
      // not matter in a Java switch, which is why 275, 276 and 274 come after 297 and 237 comes
      // after them.
      switch(localizedLayoutId) {
        // Number 154, item_anonymous_seat. The tag rule matches bindLayouts151To200, but
        // EmojiPlayItemBinding gets the caller's whole array instead of a one-element wrapper.
        case 154: {
          if ("layout/item_anonymous_seat_0".equals(tag)) {
            return new EmojiPlayItemBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for item_anonymous_seat is invalid. Received: " + tag);
        }
        // Number 157, item_appellation: MarqueeBinding from the full array.
        case 157: {
          if ("layout/item_appellation_0".equals(tag)) {
            return new MarqueeBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for item_appellation is invalid. Received: " + tag);
        }
        // Number 180, item_main_nav: ImageRowBinding2 from the full array, after the first root's
        // tag passes.
        case 180: {
          if ("layout/item_main_nav_0".equals(tag)) {
            return new ImageRowBinding2(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for item_main_nav is invalid. Received: " + tag);
        }
        // Number 184, item_mic_emoji: RandomScrollerBinding from the full array.
        case 184: {
          if ("layout/item_mic_emoji_0".equals(tag)) {
            return new RandomScrollerBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for item_mic_emoji is invalid. Received: " + tag);
        }
        // Number 254, layout_movie_bottom: FakeNickBinding from the full array.
        case 254: {
          if ("layout/layout_movie_bottom_0".equals(tag)) {
            return new FakeNickBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for layout_movie_bottom is invalid. Received: " + tag);
        }
        // Number 256, layout_movie_room_top: CoverItemBinding from the full array.
        case 256: {
          if ("layout/layout_movie_room_top_0".equals(tag)) {
            return new CoverItemBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for layout_movie_room_top is invalid. Received: " + tag);
        }
        // Number 262, layout_party_room_top: PartyCardBinding from the full array.
        case 262: {
          if ("layout/layout_party_room_top_0".equals(tag)) {
            return new PartyCardBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for layout_party_room_top is invalid. Received: " + tag);
        }
        // Number 265, layout_random_num: ThreeListItemBinding from the full array.
        case 265: {
          if ("layout/layout_random_num_0".equals(tag)) {
            return new ThreeListItemBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for layout_random_num is invalid. Received: " + tag);
        }
        // Number 285, view_banner: BannerBindingImpl from the full array. Number 286 is absent
        // from this switch, so an array call for view_config_banner returns null.
        case 285: {
          if ("layout/view_banner_0".equals(tag)) {
            return new BannerBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_banner is invalid. Received: " + tag);
        }
        // Number 297, view_party_rewards: RecyclerTipBinding from the full array.
        case 297: {
          if ("layout/view_party_rewards_0".equals(tag)) {
            return new RecyclerTipBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_party_rewards is invalid. Received: " + tag);
        }
        // Number 275, layout_works_publish: UploadProgressBinding from the full array.
        case 275: {
          if ("layout/layout_works_publish_0".equals(tag)) {
            return new UploadProgressBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for layout_works_publish is invalid. Received: " + tag);
        }
        // Number 276, layout_youtube_player: YoutubePlayerBinding2 from the full array.
        case 276: {
          if ("layout/layout_youtube_player_0".equals(tag)) {
            return new YoutubePlayerBinding2(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for layout_youtube_player is invalid. Received: " + tag);
        }
        // Number 274, layout_work_youtube_player: YoutubeDialogBinding from the full array.
        case 274: {
          if ("layout/layout_work_youtube_player_0".equals(tag)) {
            return new YoutubeDialogBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for layout_work_youtube_player is invalid. Received: " + tag);
        }
        // Number 237, item_showgift: ShowGiftItemBinding from the full array.
        case 237: {
          if ("layout/item_showgift_0".equals(tag)) {
            return new ShowGiftItemBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for item_showgift is invalid. Received: " + tag);
        }
        // Number 238, item_showgift_work: ShowGiftItemBinding2 from the full array.
        case 238: {
          if ("layout/item_showgift_work_0".equals(tag)) {
            return new ShowGiftItemBinding2(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for item_showgift_work is invalid. Received: " + tag);
        }
        // Number 258, layout_nick: UserNickItemBinding2 from the full array.
        case 258: {
          if ("layout/layout_nick_0".equals(tag)) {
            return new UserNickItemBinding2(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for layout_nick is invalid. Received: " + tag);
        }
        // Number 259, layout_party_bottom: HintEmojiBindingImpl from the full array.
        case 259: {
          if ("layout/layout_party_bottom_0".equals(tag)) {
            return new HintEmojiBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for layout_party_bottom is invalid. Received: " + tag);
        }
        // Number 288, view_first_recharge: ImageActionBinding from the full array.
        case 288: {
          if ("layout/view_first_recharge_0".equals(tag)) {
            return new ImageActionBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_first_recharge is invalid. Received: " + tag);
        }
        // Number 289, view_fishman_winner_notice: MarqueeItemBindingImpl from the full array.
        case 289: {
          if ("layout/view_fishman_winner_notice_0".equals(tag)) {
            return new MarqueeItemBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_fishman_winner_notice is invalid. Received: " + tag);
        }
        // Number 290, view_gift_item: GiftTagBinding from the full array.
        case 290: {
          if ("layout/view_gift_item_0".equals(tag)) {
            return new GiftTagBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_gift_item is invalid. Received: " + tag);
        }
        // Number 291, view_home_balance: RechargeItemBinding from the full array.
        case 291: {
          if ("layout/view_home_balance_0".equals(tag)) {
            return new RechargeItemBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_home_balance is invalid. Received: " + tag);
        }
        // Number 292, view_lucky_gift_ad: CropCardBindingImpl from the full array.
        case 292: {
          if ("layout/view_lucky_gift_ad_0".equals(tag)) {
            return new CropCardBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_lucky_gift_ad is invalid. Received: " + tag);
        }
        // Number 293, view_lucky_gift_notice: ClickableImageBinding from the full array.
        case 293: {
          if ("layout/view_lucky_gift_notice_0".equals(tag)) {
            return new ClickableImageBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_lucky_gift_notice is invalid. Received: " + tag);
        }
        // Number 294, view_medals_icon: MultiViewBinding from the full array.
        case 294: {
          if ("layout/view_medals_icon_0".equals(tag)) {
            return new MultiViewBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_medals_icon is invalid. Received: " + tag);
        }
        // Number 299, view_user_level: SingleTextBinding7 from the full array.
        case 299: {
          if ("layout/view_user_level_0".equals(tag)) {
            return new SingleTextBinding7(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_user_level is invalid. Received: " + tag);
        }
        // Number 300, view_wealth_icon: StrokeTextBinding from the full array; this case and the
        // other twenty-five match the one-element wrappers in the single-view helpers.
        case 300: {
          if ("layout/view_wealth_icon_0".equals(tag)) {
            return new StrokeTextBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_wealth_icon is invalid. Received: " + tag);
        }
      }
    }
    // Reached for an unknown layout, or for a known number not listed above, such as 1 or 286,
    // even when its tag is correct.
    return null;
  }

  /**
   * Reverse lookup from a tag string to an R.layout id, with 0 meaning none. For example,
   * "layout/ac_main_0" yields R.layout.ac_main, while any string not put into sKeys yields 0; the
   * result is a resource id, not the internal number from INTERNAL_LAYOUT_ID_LOOKUP.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get would accept null, but the explicit check answers 0 without touching
    // InnerLayoutIdLookup, so a null tag does not force that class to initialize.
    if (tag == null) {
      return 0;
    }
    // The first access to sKeys runs InnerLayoutIdLookup's static initializer, so the 300-entry
    // map is built only when getLayoutId first receives a non-null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives null, which becomes 0 here instead of a NullPointerException from
    // unboxing.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holder class. The JVM runs its static block once, on first use and under the class
   * initialization lock, so concurrent first callers of getLayoutId see a fully filled map.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A requested capacity of 300 rounds up to a 512-slot table whose resize threshold at the
     * default 0.75 load factor is 384, so the 300 puts never rehash. Keys are the same tag strings
     * the binder switches compare against.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(300);

    static {
      // Each put pairs a tag with its resource id. A layout added to INTERNAL_LAYOUT_ID_LOOKUP and
      // to a case, but not here, would still bind, yet getLayoutId would return 0 for its tag.
      sKeys.put("layout/ac_accompany_detail_0", R.layout.ac_accompany_detail);
      sKeys.put("layout/ac_add_link_0", R.layout.ac_add_link);
      sKeys.put("layout/ac_badge_detail_0", R.layout.ac_badge_detail);
      sKeys.put("layout/ac_bind_phone_0", R.layout.ac_bind_phone);
      sKeys.put("layout/ac_circle_publish_0", R.layout.ac_circle_publish);
      sKeys.put("layout/ac_gallery_0", R.layout.ac_gallery);
      sKeys.put("layout/ac_game_ipc_0", R.layout.ac_game_ipc);
      sKeys.put("layout/ac_game_room_0", R.layout.ac_game_room);
      sKeys.put("layout/ac_main_0", R.layout.ac_main);
      sKeys.put("layout/ac_material_preview_0", R.layout.ac_material_preview);
      sKeys.put("layout/ac_medal_home_0", R.layout.ac_medal_home);
      sKeys.put("layout/ac_meterial_picker_0", R.layout.ac_meterial_picker);
      sKeys.put("layout/ac_party_room_0", R.layout.ac_party_room);
      sKeys.put("layout/ac_region_0", R.layout.ac_region);
      sKeys.put("layout/ac_sud_game_0", R.layout.ac_sud_game);
      sKeys.put("layout/ac_test_0", R.layout.ac_test);
      sKeys.put("layout/act_game_match_0", R.layout.act_game_match);
      sKeys.put("layout/activity_accompany_upload_0", R.layout.activity_accompany_upload);
      sKeys.put("layout/activity_album_grid_0", R.layout.activity_album_grid);
      sKeys.put("layout/activity_bind_phone_result_0", R.layout.activity_bind_phone_result);
      sKeys.put("layout/activity_crop_image_0", R.layout.activity_crop_image);
      sKeys.put("layout/activity_feedback_detail_0", R.layout.activity_feedback_detail);
      sKeys.put("layout/activity_feedback_idea_0", R.layout.activity_feedback_idea);
      sKeys.put("layout/activity_feedback_music_succ_0", R.layout.activity_feedback_music_succ);
      sKeys.put("layout/activity_feedback_record_0", R.layout.activity_feedback_record);
      sKeys.put("layout/activity_mine_0", R.layout.activity_mine);
      sKeys.put("layout/activity_my_pack_gift_0", R.layout.activity_my_pack_gift);
      sKeys.put("layout/activity_personality_prop_0", R.layout.activity_personality_prop);
      sKeys.put("layout/activity_photo_crop_0", R.layout.activity_photo_crop);
      sKeys.put("layout/activity_refresh_recycler_view_0", R.layout.activity_refresh_recycler_view);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_tim_im_chat_0", R.layout.activity_tim_im_chat);
      sKeys.put("layout/activity_transaction_record_0", R.layout.activity_transaction_record);
      sKeys.put("layout/activity_video_preview_0", R.layout.activity_video_preview);
      sKeys.put("layout/databinding_holder_0", R.layout.databinding_holder);
      sKeys.put("layout/dialog_apply_seat_0", R.layout.dialog_apply_seat);
      sKeys.put("layout/dialog_apply_seat_list_0", R.layout.dialog_apply_seat_list);
      sKeys.put("layout/dialog_audience_list_0", R.layout.dialog_audience_list);
      sKeys.put("layout/dialog_brush_tips_0", R.layout.dialog_brush_tips);
      sKeys.put("layout/dialog_brush_verify_0", R.layout.dialog_brush_verify);
      sKeys.put("layout/dialog_choose_friend_0", R.layout.dialog_choose_friend);
      sKeys.put("layout/dialog_create_party_0", R.layout.dialog_create_party);
      sKeys.put("layout/dialog_edit_psw_0", R.layout.dialog_edit_psw);
      sKeys.put("layout/dialog_enter_authority_0", R.layout.dialog_enter_authority);
      sKeys.put("layout/dialog_first_recharge_award_0", R.layout.dialog_first_recharge_award);
      sKeys.put("layout/dialog_fish_guide_0", R.layout.dialog_fish_guide);
      sKeys.put("layout/dialog_game_center_guide_0", R.layout.dialog_game_center_guide);
      sKeys.put("layout/dialog_gift_icon_guide_0", R.layout.dialog_gift_icon_guide);
      sKeys.put("layout/dialog_gift_send_guide_0", R.layout.dialog_gift_send_guide);
      sKeys.put("layout/dialog_got_reward_0", R.layout.dialog_got_reward);
      // Entries follow the same order as the number table, so the 51st put here,
      // dialog_guide_gift, is also number 51 there; the map itself does not depend on that order.
      sKeys.put("layout/dialog_guide_gift_0", R.layout.dialog_guide_gift);
      sKeys.put("layout/dialog_home_room_filter_0", R.layout.dialog_home_room_filter);
      sKeys.put("layout/dialog_home_room_guide_0", R.layout.dialog_home_room_guide);
      sKeys.put("layout/dialog_input_0", R.layout.dialog_input);
      sKeys.put("layout/dialog_invite_seat_0", R.layout.dialog_invite_seat);
      sKeys.put("layout/dialog_oblerex_sound_effect_0", R.layout.dialog_oblerex_sound_effect);
      sKeys.put("layout/dialog_mall_confirm_0", R.layout.dialog_mall_confirm);
      sKeys.put("layout/dialog_medal_receive_0", R.layout.dialog_medal_receive);
      sKeys.put("layout/dialog_medal_wore_0", R.layout.dialog_medal_wore);
      sKeys.put("layout/dialog_notice_filter_0", R.layout.dialog_notice_filter);
      sKeys.put("layout/dialog_option_menu_0", R.layout.dialog_option_menu);
      sKeys.put("layout/dialog_order_song_0", R.layout.dialog_order_song);
      sKeys.put("layout/dialog_party_emoji_0", R.layout.dialog_party_emoji);
      sKeys.put("layout/dialog_party_more_0", R.layout.dialog_party_more);
      sKeys.put("layout/dialog_party_tasks_0", R.layout.dialog_party_tasks);
      sKeys.put("layout/dialog_play_mode_0", R.layout.dialog_play_mode);
      sKeys.put("layout/dialog_resident_card_0", R.layout.dialog_resident_card);
      sKeys.put("layout/dialog_reward_rule_0", R.layout.dialog_reward_rule);
      sKeys.put("layout/dialog_reward_tip_0", R.layout.dialog_reward_tip);
      sKeys.put("layout/dialog_room_audience_0", R.layout.dialog_room_audience);
      sKeys.put("layout/dialog_room_mini_0", R.layout.dialog_room_mini);
      sKeys.put("layout/dialog_room_setting_0", R.layout.dialog_room_setting);
      sKeys.put("layout/dialog_room_sound_effect_0", R.layout.dialog_room_sound_effect);
      sKeys.put("layout/dialog_search_input_0", R.layout.dialog_search_input);
      sKeys.put("layout/dialog_search_result_0", R.layout.dialog_search_result);
      sKeys.put("layout/dialog_seat_authority_0", R.layout.dialog_seat_authority);
      sKeys.put("layout/dialog_second_buy_and_send_0", R.layout.dialog_second_buy_and_send);
      sKeys.put("layout/dialog_set_psw_0", R.layout.dialog_set_psw);
      sKeys.put("layout/dialog_share_user_achievement_0", R.layout.dialog_share_user_achievement);
      sKeys.put("layout/dialog_share_web_pic_0", R.layout.dialog_share_web_pic);
      sKeys.put("layout/dialog_sing_confirm_0", R.layout.dialog_sing_confirm);
      sKeys.put("layout/dialog_titlebar_frame_0", R.layout.dialog_titlebar_frame);
      sKeys.put("layout/dialog_user_level_guide_0", R.layout.dialog_user_level_guide);
      sKeys.put("layout/enter_bay_window_and_car_high_0", R.layout.enter_bay_window_and_car_high);
      sKeys.put("layout/enter_bay_window_and_car_normal_0", R.layout.enter_bay_window_and_car_normal);
      sKeys.put("layout/enter_bay_window_and_car_super_0", R.layout.enter_bay_window_and_car_super);
      sKeys.put("layout/fr_album_material_0", R.layout.fr_album_material);
      sKeys.put("layout/fr_anonymous_card_0", R.layout.fr_anonymous_card);
      sKeys.put("layout/fr_anonymous_mode_0", R.layout.fr_anonymous_mode);
      sKeys.put("layout/fr_country_code_0", R.layout.fr_country_code);
      sKeys.put("layout/fr_home_0", R.layout.fr_home);
      sKeys.put("layout/fr_home_rooms_0", R.layout.fr_home_rooms);
      sKeys.put("layout/fr_information_0", R.layout.fr_information);
      sKeys.put("layout/fr_kara_mic_list_0", R.layout.fr_kara_mic_list);
      sKeys.put("layout/fr_kara_order_song_0", R.layout.fr_kara_order_song);
      sKeys.put("layout/fr_kara_search_result_0", R.layout.fr_kara_search_result);
      sKeys.put("layout/fr_kara_song_list_0", R.layout.fr_kara_song_list);
      sKeys.put("layout/fr_lang_selector_0", R.layout.fr_lang_selector);
      sKeys.put("layout/fr_local_material_0", R.layout.fr_local_material);
      sKeys.put("layout/fr_login_0", R.layout.fr_login);
      sKeys.put("layout/fr_login_home_0", R.layout.fr_login_home);
      sKeys.put("layout/fr_medals_0", R.layout.fr_medals);
      sKeys.put("layout/fr_mine_0", R.layout.fr_mine);
      sKeys.put("layout/fr_movie_home_0", R.layout.fr_movie_home);
      sKeys.put("layout/fr_movie_room_0", R.layout.fr_movie_room);
      sKeys.put("layout/fr_party_message_0", R.layout.fr_party_message);
      sKeys.put("layout/fr_party_page_0", R.layout.fr_party_page);
      sKeys.put("layout/fr_party_profile_0", R.layout.fr_party_profile);
      sKeys.put("layout/fr_party_room_0", R.layout.fr_party_room);
      sKeys.put("layout/fr_party_sing_0", R.layout.fr_party_sing);
      sKeys.put("layout/fr_party_talk_0", R.layout.fr_party_talk);
      sKeys.put("layout/fr_phone_login_0", R.layout.fr_phone_login);
      sKeys.put("layout/fr_picture_preview_0", R.layout.fr_picture_preview);
      sKeys.put("layout/fr_plays_dialog_0", R.layout.fr_plays_dialog);
      sKeys.put("layout/fr_protocol_0", R.layout.fr_protocol);
      sKeys.put("layout/fr_rank_0", R.layout.fr_rank);
      sKeys.put("layout/fr_rec_material_0", R.layout.fr_rec_material);
      sKeys.put("layout/fr_region_selector_0", R.layout.fr_region_selector);
      sKeys.put("layout/fr_register_0", R.layout.fr_register);
      sKeys.put("layout/fr_reset_psw_0", R.layout.fr_reset_psw);
      sKeys.put("layout/fr_room_admin_list_0", R.layout.fr_room_admin_list);
      sKeys.put("layout/fr_room_ban_list_0", R.layout.fr_room_ban_list);
      sKeys.put("layout/fr_room_edit_0", R.layout.fr_room_edit);
      sKeys.put("layout/fr_room_setting_home_0", R.layout.fr_room_setting_home);
      sKeys.put("layout/fr_room_tag_0", R.layout.fr_room_tag);
      sKeys.put("layout/fr_room_theme_0", R.layout.fr_room_theme);
      sKeys.put("layout/fr_set_brief_0", R.layout.fr_set_brief);
      sKeys.put("layout/fr_share_psw_room_0", R.layout.fr_share_psw_room);
      sKeys.put("layout/fr_share_psw_room_friends_0", R.layout.fr_share_psw_room_friends);
      sKeys.put("layout/fr_share_psw_room_third_0", R.layout.fr_share_psw_room_third);
      sKeys.put("layout/fr_sing_0", R.layout.fr_sing);
      sKeys.put("layout/fr_songbook_0", R.layout.fr_songbook);
      sKeys.put("layout/fr_square_0", R.layout.fr_square);
      sKeys.put("layout/fr_tim_im_chat_0", R.layout.fr_tim_im_chat);
      sKeys.put("layout/fr_verify_code_0", R.layout.fr_verify_code);
      sKeys.put("layout/fragment_chat_session_0", R.layout.fragment_chat_session);
      sKeys.put("layout/fragment_consume_rank_0", R.layout.fragment_consume_rank);
      sKeys.put("layout/fragment_custom_accompany_0", R.layout.fragment_custom_accompany);
      sKeys.put("layout/fragment_mall_buy_0", R.layout.fragment_mall_buy);
      sKeys.put("layout/fragment_mall_buy_and_send_0", R.layout.fragment_mall_buy_and_send);
      sKeys.put("layout/fragment_mall_send_0", R.layout.fragment_mall_send);
      sKeys.put("layout/fragment_prop_0", R.layout.fragment_prop);
      sKeys.put("layout/fragment_refresh_songbook_0", R.layout.fragment_refresh_songbook);
      sKeys.put("layout/fragment_room_rank_0", R.layout.fragment_room_rank);
      sKeys.put("layout/fragment_search_result_page_0", R.layout.fragment_search_result_page);
      sKeys.put("layout/fragment_topic_home_0", R.layout.fragment_topic_home);
      sKeys.put("layout/fragment_topic_works_0", R.layout.fragment_topic_works);
      sKeys.put("layout/fragment_works_rank_0", R.layout.fragment_works_rank);
      sKeys.put("layout/input_gift_item_0", R.layout.input_gift_item);
      sKeys.put("layout/item_accompany_style_mv_like_0", R.layout.item_accompany_style_mv_like);
      sKeys.put("layout/item_accompany_style_normal_0", R.layout.item_accompany_style_normal);
      sKeys.put("layout/item_accompany_style_paged_0", R.layout.item_accompany_style_paged);
      sKeys.put("layout/item_admin_user_0", R.layout.item_admin_user);
      sKeys.put("layout/item_anonymous_seat_0", R.layout.item_anonymous_seat);
      sKeys.put("layout/item_anonymous_seat_audience_0", R.layout.item_anonymous_seat_audience);
      sKeys.put("layout/item_anonymous_topic_0", R.layout.item_anonymous_topic);
      sKeys.put("layout/item_appellation_0", R.layout.item_appellation);
      sKeys.put("layout/item_apply_item_0", R.layout.item_apply_item);
      sKeys.put("layout/item_badge_level_0", R.layout.item_badge_level);
      sKeys.put("layout/item_ban_user_0", R.layout.item_ban_user);
      sKeys.put("layout/item_banner_0", R.layout.item_banner);
      sKeys.put("layout/item_brief_tag_0", R.layout.item_brief_tag);
      sKeys.put("layout/item_check_card_0", R.layout.item_check_card);
      sKeys.put("layout/item_circle_photo_0", R.layout.item_circle_photo);
      sKeys.put("layout/item_clan_trading_record_0", R.layout.item_clan_trading_record);
      sKeys.put("layout/item_config_entrance_0", R.layout.item_config_entrance);
      sKeys.put("layout/item_feedback_music_0", R.layout.item_feedback_music);
      sKeys.put("layout/item_feedback_type_0", R.layout.item_feedback_type);
      sKeys.put("layout/item_game_history_0", R.layout.item_game_history);
      sKeys.put("layout/item_gift_img_num_0", R.layout.item_gift_img_num);
      sKeys.put("layout/item_gift_num_new_0", R.layout.item_gift_num_new);
      sKeys.put("layout/item_home_party_create_0", R.layout.item_home_party_create);
      sKeys.put("layout/item_home_room_0", R.layout.item_home_room);
      sKeys.put("layout/item_invite_seat_0", R.layout.item_invite_seat);
      sKeys.put("layout/item_kara_song_list_0", R.layout.item_kara_song_list);
      sKeys.put("layout/item_oblerex_tag_filter_0", R.layout.item_oblerex_tag_filter);
      sKeys.put("layout/item_language_0", R.layout.item_language);
      sKeys.put("layout/item_link_0", R.layout.item_link);
      sKeys.put("layout/item_load_state_0", R.layout.item_load_state);
      sKeys.put("layout/item_main_nav_0", R.layout.item_main_nav);
      sKeys.put("layout/item_mall_choose_friend_0", R.layout.item_mall_choose_friend);
      sKeys.put("layout/item_mall_transaction_record_0", R.layout.item_mall_transaction_record);
      sKeys.put("layout/item_material_photo_0", R.layout.item_material_photo);
      sKeys.put("layout/item_mic_emoji_0", R.layout.item_mic_emoji);
      sKeys.put("layout/item_mic_list_0", R.layout.item_mic_list);
      sKeys.put("layout/item_mini_profile_gift_0", R.layout.item_mini_profile_gift);
      sKeys.put("layout/item_mini_profile_more_0", R.layout.item_mini_profile_more);
      sKeys.put("layout/item_movie_seat_0", R.layout.item_movie_seat);
      sKeys.put("layout/item_movie_seat_audience_0", R.layout.item_movie_seat_audience);
      sKeys.put("layout/item_movie_time_0", R.layout.item_movie_time);
      sKeys.put("layout/item_msg_chat_0", R.layout.item_msg_chat);
      sKeys.put("layout/item_msg_chat_anonymous_0", R.layout.item_msg_chat_anonymous);
      sKeys.put("layout/item_msg_chat_movie_0", R.layout.item_msg_chat_movie);
      sKeys.put("layout/item_msg_emoji_0", R.layout.item_msg_emoji);
      sKeys.put("layout/item_msg_emoji_anonymous_0", R.layout.item_msg_emoji_anonymous);
      sKeys.put("layout/item_msg_gift_0", R.layout.item_msg_gift);
      sKeys.put("layout/item_msg_new_friend_0", R.layout.item_msg_new_friend);
      sKeys.put("layout/item_msg_notify_0", R.layout.item_msg_notify);
      sKeys.put("layout/item_msg_notify_anonymous_0", R.layout.item_msg_notify_anonymous);
      sKeys.put("layout/item_msg_notify_movie_0", R.layout.item_msg_notify_movie);
      sKeys.put("layout/item_msg_other_anonymous_0", R.layout.item_msg_other_anonymous);
      sKeys.put("layout/item_normal_rewards_0", R.layout.item_normal_rewards);
      sKeys.put("layout/item_online_audience_0", R.layout.item_online_audience);
      sKeys.put("layout/item_option_menu_0", R.layout.item_option_menu);
      sKeys.put("layout/item_pack_gift_0", R.layout.item_pack_gift);
      sKeys.put("layout/item_party_emoji_0", R.layout.item_party_emoji);
      sKeys.put("layout/item_party_func_0", R.layout.item_party_func);
      sKeys.put("layout/item_party_more_0", R.layout.item_party_more);
      sKeys.put("layout/item_party_reward_0", R.layout.item_party_reward);
      sKeys.put("layout/item_party_tab_0", R.layout.item_party_tab);
      sKeys.put("layout/item_party_task_boss_0", R.layout.item_party_task_boss);
      sKeys.put("layout/item_play_func_0", R.layout.item_play_func);
      sKeys.put("layout/item_play_mode_0", R.layout.item_play_mode);
      sKeys.put("layout/item_prop_buy_0", R.layout.item_prop_buy);
      sKeys.put("layout/item_prop_buy_single_0", R.layout.item_prop_buy_single);
      sKeys.put("layout/item_prop_expression_item_0", R.layout.item_prop_expression_item);
      sKeys.put("layout/item_quick_gift_0", R.layout.item_quick_gift);
      sKeys.put("layout/item_random_text_0", R.layout.item_random_text);
      sKeys.put("layout/item_rank_work_0", R.layout.item_rank_work);
      sKeys.put("layout/item_recharge_1st_award_0", R.layout.item_recharge_1st_award);
      sKeys.put("layout/item_region_0", R.layout.item_region);
      sKeys.put("layout/item_room_sound_effect_0", R.layout.item_room_sound_effect);
      sKeys.put("layout/item_room_tag_setting_0", R.layout.item_room_tag_setting);
      sKeys.put("layout/item_room_theme_0", R.layout.item_room_theme);
      sKeys.put("layout/item_search_game_room_0", R.layout.item_search_game_room);
      sKeys.put("layout/item_search_party_room_0", R.layout.item_search_party_room);
      sKeys.put("layout/item_search_room_paged_0", R.layout.item_search_room_paged);
      sKeys.put("layout/item_search_topic_0", R.layout.item_search_topic);
      sKeys.put("layout/item_search_user_card_0", R.layout.item_search_user_card);
      sKeys.put("layout/item_search_user_paged_0", R.layout.item_search_user_paged);
      sKeys.put("layout/item_search_work_paged_0", R.layout.item_search_work_paged);
      sKeys.put("layout/item_seat_person_0", R.layout.item_seat_person);
      sKeys.put("layout/item_selected_photo_0", R.layout.item_selected_photo);
      sKeys.put("layout/item_selected_topic_0", R.layout.item_selected_topic);
      sKeys.put("layout/item_share_friend_0", R.layout.item_share_friend);
      sKeys.put("layout/item_share_user_achievement_0", R.layout.item_share_user_achievement);
      sKeys.put("layout/item_showgift_0", R.layout.item_showgift);
      sKeys.put("layout/item_showgift_work_0", R.layout.item_showgift_work);
      sKeys.put("layout/item_sing_seat_0", R.layout.item_sing_seat);
      sKeys.put("layout/item_sing_seat_audience_0", R.layout.item_sing_seat_audience);
      sKeys.put("layout/item_songbook_mv_0", R.layout.item_songbook_mv);
      sKeys.put("layout/item_songbook_paged_0", R.layout.item_songbook_paged);
      sKeys.put("layout/item_talk_seat_0", R.layout.item_talk_seat);
      sKeys.put("layout/item_ticket_0", R.layout.item_ticket);
      sKeys.put("layout/item_ticket_log_0", R.layout.item_ticket_log);
      sKeys.put("layout/item_topic_0", R.layout.item_topic);
      sKeys.put("layout/item_wall_medal_0", R.layout.item_wall_medal);
      sKeys.put("layout/item_wearable_medal_0", R.layout.item_wearable_medal);
      sKeys.put("layout/item_wore_medal_0", R.layout.item_wore_medal);
      sKeys.put("layout/layout_active_reward_0", R.layout.layout_active_reward);
      // From layout_bottom_navigation on, these keys cover numbers 251 to 300, including most of
      // the multi-root layouts handled by the View[] overload.
      sKeys.put("layout/layout_bottom_navigation_0", R.layout.layout_bottom_navigation);
      sKeys.put("layout/layout_chat_bottombar_0", R.layout.layout_chat_bottombar);
      sKeys.put("layout/layout_enter_bay_window_0", R.layout.layout_enter_bay_window);
      sKeys.put("layout/layout_movie_bottom_0", R.layout.layout_movie_bottom);
      sKeys.put("layout/layout_movie_room_0", R.layout.layout_movie_room);
      sKeys.put("layout/layout_movie_room_top_0", R.layout.layout_movie_room_top);
      sKeys.put("layout/layout_new_message_0", R.layout.layout_new_message);
      sKeys.put("layout/layout_nick_0", R.layout.layout_nick);
      sKeys.put("layout/layout_party_bottom_0", R.layout.layout_party_bottom);
      sKeys.put("layout/layout_party_msg_0", R.layout.layout_party_msg);
      sKeys.put("layout/layout_party_room_0", R.layout.layout_party_room);
      sKeys.put("layout/layout_party_room_top_0", R.layout.layout_party_room_top);
      sKeys.put("layout/layout_prop_enter_bay_window_0", R.layout.layout_prop_enter_bay_window);
      sKeys.put("layout/layout_qr_code_ktv_room_0", R.layout.layout_qr_code_ktv_room);
      sKeys.put("layout/layout_random_num_0", R.layout.layout_random_num);
      sKeys.put("layout/layout_refresh_header_0", R.layout.layout_refresh_header);
      sKeys.put("layout/layout_repeat_send_0", R.layout.layout_repeat_send);
      sKeys.put("layout/layout_sepcial_effect_0", R.layout.layout_sepcial_effect);
      sKeys.put("layout/layout_songbook_0", R.layout.layout_songbook);
      sKeys.put("layout/layout_sound_effect_mvedit_0", R.layout.layout_sound_effect_mvedit);
      sKeys.put("layout/layout_special_edit_text_0", R.layout.layout_special_edit_text);
      sKeys.put("layout/layout_test_call_0", R.layout.layout_test_call);
      sKeys.put("layout/layout_upgrade_reward_0", R.layout.layout_upgrade_reward);
      sKeys.put("layout/layout_work_youtube_player_0", R.layout.layout_work_youtube_player);
      sKeys.put("layout/layout_works_publish_0", R.layout.layout_works_publish);
      sKeys.put("layout/layout_youtube_player_0", R.layout.layout_youtube_player);
      sKeys.put("layout/list_item_country_code_0", R.layout.list_item_country_code);
      sKeys.put("layout/pop_feekback_0", R.layout.pop_feekback);
      sKeys.put("layout/pop_movie_schedule_0", R.layout.pop_movie_schedule);
      sKeys.put("layout/pop_room_bulletin_0", R.layout.pop_room_bulletin);
      sKeys.put("layout/pop_topic_seq_0", R.layout.pop_topic_seq);
      sKeys.put("layout/pop_user_manager_0", R.layout.pop_user_manager);
      sKeys.put("layout/search_layout_0", R.layout.search_layout);
      sKeys.put("layout/tab_normal_view_0", R.layout.tab_normal_view);
      sKeys.put("layout/view_banner_0", R.layout.view_banner);
      sKeys.put("layout/view_config_banner_0", R.layout.view_config_banner);
      sKeys.put("layout/view_config_game_0", R.layout.view_config_game);
      sKeys.put("layout/view_first_recharge_0", R.layout.view_first_recharge);
      sKeys.put("layout/view_fishman_winner_notice_0", R.layout.view_fishman_winner_notice);
      sKeys.put("layout/view_gift_item_0", R.layout.view_gift_item);
      sKeys.put("layout/view_home_balance_0", R.layout.view_home_balance);
      sKeys.put("layout/view_lucky_gift_ad_0", R.layout.view_lucky_gift_ad);
      sKeys.put("layout/view_lucky_gift_notice_0", R.layout.view_lucky_gift_notice);
      sKeys.put("layout/view_medals_icon_0", R.layout.view_medals_icon);
      sKeys.put("layout/view_no_list_data_refresh_fill_0", R.layout.view_no_list_data_refresh_fill);
      sKeys.put("layout/view_no_list_data_refresh_half_0", R.layout.view_no_list_data_refresh_half);
      sKeys.put("layout/view_party_rewards_0", R.layout.view_party_rewards);
      sKeys.put("layout/view_show_gift_party_0", R.layout.view_show_gift_party);
      sKeys.put("layout/view_user_level_0", R.layout.view_user_level);
      // Last of 300 puts, one per layout in INTERNAL_LAYOUT_ID_LOOKUP, so every tag a binder
      // switch accepts also resolves here.
      sKeys.put("layout/view_wealth_icon_0", R.layout.view_wealth_icon);
    }
  }
}
