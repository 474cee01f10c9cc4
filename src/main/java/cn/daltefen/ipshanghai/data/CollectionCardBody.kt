package cn.daltefen.ipshanghai.data

/**
 * A work in a collection's page: the same fields as GroupMaterialBody.
 */
typealias CollectionCardBody = GroupMaterialBody
