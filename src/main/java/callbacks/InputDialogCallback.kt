package callbacks

/** Marks the holder the gift input layout keeps for its count-input dialog. */
interface InputDialogCallback
