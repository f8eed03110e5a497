package app.score.render

/**
 * The score layer of an MV template as ScoreRender draws it (score text, pitch waves, hits, combos),
 * with nothing added: the form TemplateJsonConverter builds for every score type.
 */
class BasicScoreRender(json: String) : ScoreRender(json)
