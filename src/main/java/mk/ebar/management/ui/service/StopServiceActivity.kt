/*
 * Shows a confirmation panel for stopping sync, POS or tickets, chosen by the intent action. For
 * "pos" and "tickets", it loads localized names of the terminal's POS entries or production
 * departments on the IO dispatcher and fills the message on the main thread. The enter transition
 * is postponed until the text is in place. The Stop button gets an action-specific listener, and
 * the other button always goes back.
 */
package mk.ebar.management.ui.service

import app.pos.RepositoryProvider
import app.ui.UpdateActivity
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import mk.ebar.management.R
import mk.ebar.management.data.AppDatabase
import mk.ebar.management.data.model.localizeList
import app.ui.binding.ButtonPanelBinding2

class StopServiceActivity: UpdateActivity(true) {
    private val session by lazy { RepositoryProvider.getRepository(this) }
    private val database by lazy { AppDatabase.getInstance(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When canProceed is false, onCreate returns before any layout is set or listeners are
        // attached.
        if(! canProceed()) {
            return
        }

        val binding = ButtonPanelBinding2.inflate(layoutInflater)

        setContentView(binding.root)

        // Each branch below starts the postponed transition once its title and message are set, so
        // the panel does not appear half-filled.
        postponeEnterTransition()

        val action = intent.action

        if(action != null) {
            val titleTextView = binding.titleView
            val stopButton = binding.negativeButton
            val messageTextView = binding.messageView

            when(action) {
                "sync" -> {
                    titleTextView.setText(R.string.cancel_sync)
                    messageTextView.setText(R.string.cancel_sync_message)

                    startPostponedEnterTransition()

                    stopButton.setOnClickListener(SyncClickListener(this))
                }
                "pos" -> {
                    titleTextView.setText(R.string.cancel_pos)

                    val scope = lifecycleScope

                    // Runs on IO and queries by the session's terminal UUID; localizeList needs
                    // the database, and only the localized names are kept.
                    val deferred = scope.async(Dispatchers.IO) {
                        val pos = database.posDao().getByTerminalUUID(session.terminalUuid).localizeList(database)

                        return@async pos.map {
                            return@map it.localizedName
                        }
                    }

                    // Both coroutines run in lifecycleScope and are cancelled if the activity is
                    // destroyed before the names load.
                    scope.launch {
                        val pos = deferred.await()

                        lifecycleScope.launch(Dispatchers.Main) {
                            // Names are joined with ", ", so ["Bar", "Terrace"] gives "Bar,
                            // Terrace"; an empty list leaves an empty placeholder.
                            messageTextView.text = getString(R.string.cancel_pos_message, pos.joinToString())

                            startPostponedEnterTransition()
                        }
                    }

                    // The Stop listener is attached right away, before the names have loaded.
                    stopButton.setOnClickListener(PosClickListener(this))
                }
                "tickets" -> {
                    titleTextView.setText(R.string.cancel_app)

                    val scope = lifecycleScope

                    // Same pattern as the "pos" branch, but it reads production departments for
                    // the terminal.
                    val deferred = scope.async(Dispatchers.IO) {
                        val departments =
                            database.productionDepartmentDao().getByTerminalUUID(session.terminalUuid).localizeList(database)

                        return@async departments.map {
                            return@map it.localizedName
                        }
                    }

                    scope.launch {
                        val departments = deferred.await()

                        lifecycleScope.launch(Dispatchers.Main) {
                            messageTextView.text = getString(R.string.cancel_tickets_message, departments.joinToString())

                            startPostponedEnterTransition()
                        }
                    }

                    stopButton.setOnClickListener(TicketsClickListener(this))
                }
            }
        }

        // positiveButton always goes back, whatever the action. The action-specific listeners are
        // set on the Stop button (negativeButton; buttonPanel is the screen's root).
        binding.positiveButton.setOnClickListener(BackClickListener(this))
    }

    companion object {
        // Read by Java callers only, to load the class.
        const val defaultValue = 0
    }
}
