package cn.daltefen.ipshanghai.event

/**
 * Posted on EventBus once a user has signed in, so open screens reload what depends on the user.
 */
class LoginEvent
