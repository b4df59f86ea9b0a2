package unnamed;

/** A file handle; every one has a path. */
public interface FileLike extends PathProvider {}
