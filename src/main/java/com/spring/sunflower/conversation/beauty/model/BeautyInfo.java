package com.spring.sunflower.conversation.beauty.model;

import com.spring.sunflower.bean.BeautyConfigBean;

/** The beauty config the BeautyDialog shows and edits. */
public class BeautyInfo extends BeautyConfigBean {
}
