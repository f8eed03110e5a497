package app.topic.model;

/**
 * The common base of the app's list models (a recorded Work is one). It adds no state of its own.
 */
public abstract class BaseModel {
}
