/*
 * Removes the sound effect named by the constructor string from the repo's list once the tracked
 * operation ends, whether by error, cancellation or completion.
 */
package party.basics

import net.ProgressCallback
import java.io.File
import net.ProgressInfo

class PartyDbCallback(value: String, private val repo: PartyBasicsRepo) : ProgressCallback(value) {
    override fun onError(info: ProgressInfo?) {
       repo.removeSoundEffectFromList(value as String)
    }

    override fun onCancel(info: ProgressInfo?) {
        repo.removeSoundEffectFromList(value as String)
    }

    override fun onComplete(file: File?, info: ProgressInfo?) {
        repo.removeSoundEffectFromList(value as String)
    }
}
