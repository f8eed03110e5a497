package party.basics

import progress.ProgressCallback
import java.io.File
import progress.ProgressInfo

/**
 * Every terminal outcome (error, cancel or complete) removes the sound-effect entry keyed by value
 * from the repo.
 */
class PartyDbCallback(value: String, private val repo: PartyBasicsRepo) : ProgressCallback(value) {
    override fun onError(info: ProgressInfo?) {
       repo.removeSoundEffect(value as String)
    }

    override fun onCancel(info: ProgressInfo?) {
        repo.removeSoundEffect(value as String)
    }

    override fun onComplete(file: File?, info: ProgressInfo?) {
        repo.removeSoundEffect(value as String)
    }
}
