/*
 * Plain holder for a repository target with include and exclude paths plus commit, title and label
 * details. Both factories set the branch to "master" and store the given arrays without copying
 * them.
 */
package app.backup;

/**
 * Repository spec with include/exclude paths and commit details.
 */
public class RepoSpec {
    public String owner;
    public String repository;
    public String branch; // "master"
    public String[] includes;
    public String[] excludes;
    public String commit;
    public String message;
    public String title;
    public String[] labels;

    /**
     * Leaves title, commit, message and labels null.
     */
    public static RepoSpec createDefault(String acct,
                                         String repo,
                                         String[] includePaths,
                                         String[] excludes) {

        return create(acct, repo, includePaths, excludes, null, null, null, null);
    }

    /**
     * The parameters take title before commit and message, an order that differs from the order of
     * the fields.
     */
    public static RepoSpec create(String acct,
                                   String repo,
                                   String[] includePaths,
                                   String[] excludes,
                                   String title,
                                   String commit,
                                   String message,
                                   String[] labels) {
        RepoSpec repoSpec = new RepoSpec();
        repoSpec.owner = acct;
        repoSpec.repository = repo;
        repoSpec.branch = "master";
        repoSpec.includes = includePaths;
        repoSpec.excludes = excludes;
        repoSpec.commit = commit;
        repoSpec.message = message;
        repoSpec.title = title;
        repoSpec.labels = labels;

        return repoSpec;
    }
}
