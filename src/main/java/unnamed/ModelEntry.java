package unnamed;

/** One entry of an AutoValueModel (a batched log request's items). Its readers read nothing from it. */
public abstract class ModelEntry {
}
