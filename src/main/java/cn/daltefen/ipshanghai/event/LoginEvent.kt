package cn.daltefen.ipshanghai.event

/**
 * Posted on EventBus after a user signs in, so screens waiting on the login reload.
 */
class LoginEvent
