package cn.daltefen.ipshanghai.event

/**
 * Posted on EventBus when the user is signed out (log out, account deletion, a failed user refresh).
 */
class SignOutEvent
