package cn.daltefen.ipshanghai.event

/**
 * Posted on EventBus after a follow or unfollow succeeds, so the follow feed reloads.
 */
class RefreshFollowEvent
