package cn.daltefen.ipshanghai.ui.work

import cn.daltefen.ipshanghai.ui.tap
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.os.Looper
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import cn.com.evderio.ningbo.databinding.DialogCommentInputBinding
import cn.com.evderio.ningbo.databinding.FragmentCommentBinding
import cn.com.evderio.ningbo.databinding.ItemCommentContentBinding
import cn.com.evderio.ningbo.databinding.ItemCommentReplyContentBinding
import cn.daltefen.ipshanghai.data.CommentBody
import cn.daltefen.ipshanghai.ui.comment.CommentInputFragment
import cn.daltefen.ipshanghai.ui.comment.adapter.NormalCommentAdapter
import cn.daltefen.ipshanghai.ui.awaitMain
import cn.daltefen.ipshanghai.ui.work.WorksTestSupport.sent
import cn.daltefen.ipshanghai.ui.work.comment.CommentFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class CommentTest {

    @Before
    fun setUp() = WorksTestSupport.init()

    private lateinit var activity: ImageWorksDetailActivity

    private fun sheet() = FragmentCommentBinding.bind(
        (activity.supportFragmentManager.fragments.first { it is CommentFragment }.requireView() as ViewGroup).getChildAt(0)
    )

    private fun list() = sheet().recyclerView

    private fun comments() = (list().adapter as NormalCommentAdapter).items.filterIsInstance<CommentBody>()

    /** Scrolls the list to the comment at [position], as a user does, and gives its row. */
    private fun holder(position: Int): ItemCommentContentBinding {
        list().scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return ItemCommentContentBinding.bind(list().findViewHolderForAdapterPosition(position)!!.itemView)
    }

    /** Lets the app's fast-tap guard pass the next tap. */
    private fun pause() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** Types [text] in the input dialog now open and sends it. */
    private fun send(text: String) {
        val input = activity.supportFragmentManager.findFragmentByTag("comment") as CommentInputFragment
        val b = DialogCommentInputBinding.bind(input.requireView())
        b.input.setText(text)
        pause()
        b.confirm.tap()
        awaitMain { !input.isAdded }
    }

    /** Taps menu item [position] of the popup a long press opened on the comment at [row]. */
    private fun menu(row: Int, position: Int) {
        pause()
        holder(row).ivMore.tap()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        (popup.contentView as ViewGroup).getChildAt(position).tap()
    }

    @Test
    fun aSignedInUserPostsRepliesCopiesAndDeletesComments() {
        WorksTestSupport.signIn("13900001028")
        activity = WorksTestSupport.open(ImageWorksDetailActivity::class.java, "contId" to 5001L, "isComment" to true).get()
        awaitMain { activity.supportFragmentManager.fragments.any { it is CommentFragment } && comments().isNotEmpty() }
        // the work's one comment, with its reply under it
        assertEquals(listOf(7001L), comments().map { it.commentId })
        assertEquals(7002L, comments()[0].childList!![0].commentId)

        // post: the write-comment bar opens the input, the new comment goes to the top
        sheet().tvComment.tap()
        activity.supportFragmentManager.executePendingTransactions()
        send("新的评论")
        assertEquals("新的评论", sent("comment/addComment").getString("content"))
        assertEquals("新的评论", comments()[0].content)
        // 作者 marks the work's author (who replied under the first comment), not the viewer
        assertFalse(holder(0).tvAuthorTag.isShown)
        val replies = holder(1).rvReplay
        assertFalse(holder(1).tvAuthorTag.isShown)
        assertTrue(ItemCommentReplyContentBinding.bind(replies.findViewHolderForAdapterPosition(0)!!.itemView).tvAuthorTag.isShown)

        // reply to someone else's comment from its menu: sent with its id as the parent
        menu(1, 0)
        activity.supportFragmentManager.executePendingTransactions()
        send("回复一下")
        assertEquals(7001L, sent("comment/addComment").getLong("parentId"))
        assertEquals("回复一下", comments()[1].childList!!.last().content)
        assertEquals(1, comments()[1].childList!!.count { it.content == "回复一下" }) // kept once

        // copy someone else's comment
        menu(1, 1)
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("光线真美！", clipboard.primaryClip!!.getItemAt(0).text.toString())

        // delete one's own comment: confirmed in a dialog, gone from the server and the list
        val mine = comments()[0].commentId
        menu(0, 0)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).tap()
        awaitMain { comments().none { it.commentId == mine } }
        assertEquals(mine, sent("comment/deleteComment").getLong("commentId"))
        assertFalse(comments().any { it.content == "新的评论" })
    }
}
