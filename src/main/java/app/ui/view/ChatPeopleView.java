/*
 * View contract that receives a list of chat people, plus a flag saying whether the network was
 * available.
 */
package app.ui.view;

import com.spring.sunflower.bean.ChatPeopleBean;

import java.util.List;

import app.client.core.base.BaseView;

public interface ChatPeopleView extends BaseView {

    void showChatPeople(List<ChatPeopleBean.DatasBean> datasBeans,boolean hasNetwork);

}
