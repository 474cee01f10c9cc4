package retrofit2

/**
 * retrofit.create(Apis::class.java) 的简写形式
 */
private inline fun <reified Apis : Any> create(retrofit: Retrofit): Apis {
    // The reified type lets callers write create<Apis>(retrofit) without passing a Class object.
    return retrofit.create(Apis::class.java)
}
