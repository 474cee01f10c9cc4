package cn.daltefen.ipshanghai.event

/**
 * Posted on EventBus when the user has logged out or the account is gone.
 */
class SignOutEvent
