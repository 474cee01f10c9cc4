package immersion

/**
 * The bar an immersion base activity shows above its content; the activity builds it once in
 * onCreate and may retitle it later.
 */
interface ImmersionBarProxy {
    fun setTitle(title: CharSequence?)
}
