package com.dorvano.cefubao.bean.entity;

/**
 * Declares no members of its own, so instances carry no data.
 */
public class UserExp {

}
