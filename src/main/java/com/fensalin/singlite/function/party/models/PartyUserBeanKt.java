/*
 * Converts between PartyUserBean and UserModel, carrying uid, nick, avatar, fake nick and fake
 * avatar in both directions.
 */
package com.fensalin.singlite.function.party.models;

import com.fensalin.singlite.deprecate.bean.user.UserModel;

import kotlin.jvm.internal.Intrinsics;

public final class PartyUserBeanKt {
  public static final UserModel toObleRexUserInfo(PartyUserBean partyUserBean) {
      // Throws at once on a null receiver.
      Intrinsics.checkNotNullParameter(partyUserBean, "<this>");
      UserModel userModel=new UserModel();
      userModel.setUid(partyUserBean.getUid());
      userModel.setNick(partyUserBean.getNick());
      userModel.setAvatar(partyUserBean.getAvatar());
      UserModel.UserProperties userProperties=userModel.getProperties();


      userProperties.fakeNick=partyUserBean.getFakeNick();
      userProperties.fakeAvatar=partyUserBean.getFakeAvatar();

      return  userModel;
  }

  public static final PartyUserBean toPartyUserBean(UserModel userModel) {
      Intrinsics.checkNotNullParameter(userModel, "<this>");
      // Only this direction carries a role: toObleRexUserInfo never sets a role on the model it
      // builds.
      PartyUserBean partyUserBean=new PartyUserBean(
      userModel.getUid(),userModel.getRole(),userModel.getNick(),userModel.getAvatar(),userModel.getProperties().fakeNick,userModel.getProperties().fakeAvatar);

      return partyUserBean;

  }
}
