/*
 * Combines jsoup evaluators: And matches an element only when every child evaluator does, Or when
 * any one does. Children live in evaluators and num caches its size; matches loops only up to num,
 * so any change to the list must be followed by updateNumEvaluators.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

import org.jsoup.internal.StringUtil;
import org.jsoup.nodes.Element;
import org.jsoup.select.Evaluator;

/**
 * Base combining (and, or) evaluator.
 */
public abstract class CombiningEvaluator extends Evaluator {
    public final ArrayList<Evaluator> evaluators;
    /**
     * Equals evaluators.size() only as of the last updateNumEvaluators call.
     */
    public int num = 0;

    public CombiningEvaluator() {
        super();
        evaluators = new ArrayList<>();
    }

    public CombiningEvaluator(Collection<Evaluator> evaluators) {
        this();
        this.evaluators.addAll(evaluators);
        updateNumEvaluators();
    }

    public Evaluator rightMostEvaluator() {
        // Returns the last counted evaluator, or null when num is 0.
        return num > 0 ? evaluators.get(num - 1) : null;
    }

    public void replaceRightMostEvaluator(Evaluator replacement) {
        // Needs num > 0; with num at 0 the index is -1 and set throws IndexOutOfBoundsException.
        // num itself is left unchanged.
        evaluators.set(num - 1, replacement);
    }

    public void updateNumEvaluators() {
        num = evaluators.size();
    }

    public static final class And extends CombiningEvaluator {
        public And(Collection<Evaluator> evaluators) {
            super(evaluators);
        }

        public And(Evaluator... evaluators) {
            this(Arrays.asList(evaluators));
        }

        @Override
        public boolean matches(Element root, Element node) {
            // Stops at the first evaluator that fails; with no evaluators the loop is skipped and
            // the result is true.
            for (int i = 0; i < num; i++) {
                Evaluator s = evaluators.get(i);
                if (!s.matches(root, node))
                    return false;
            }
            return true;
        }

        @Override
        public String toString() {
            return StringUtil.join(evaluators, " ");
        }
    }

    public static final class Or extends CombiningEvaluator {
        /**
         * Create a new Or evaluator from the given evaluators.
         *
         * @param evaluators initial OR clauses.
         */
        public Or(Collection<Evaluator> evaluators) {
            super();
            // Right after super() num is still 0, so the else branch runs and every given
            // evaluator becomes a separate OR clause.
            if (num > 1)
                this.evaluators.add(new And(evaluators));
            else
                this.evaluators.addAll(evaluators);
            updateNumEvaluators();
        }

        public Or(Evaluator... evaluators) {
            this(Arrays.asList(evaluators));
        }

        public Or() {
            super();
        }

        public void add(Evaluator e) {
            evaluators.add(e);
            updateNumEvaluators();
        }

        @Override
        public boolean matches(Element root, Element node) {
            // Returns on the first match; an empty Or matches nothing.
            for (int i = 0; i < num; i++) {
                Evaluator s = evaluators.get(i);
                if (s.matches(root, node))
                    return true;
            }
            return false;
        }

        @Override
        public String toString() {
            return StringUtil.join(evaluators, ", ");
        }
    }
}
