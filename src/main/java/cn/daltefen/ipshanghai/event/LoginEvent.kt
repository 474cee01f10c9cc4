package cn.daltefen.ipshanghai.event

/**
 * Posted on EventBus when a user has logged in.
 */
class LoginEvent
