package com.brabelio.lib.bean;

/**
 * Base of the beans that the server sends as JSON.
 */
public class BaseBean {
}
