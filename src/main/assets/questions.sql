INSERT INTO areas (_id, name) VALUES (1, 'Incident management');
INSERT INTO areas (_id, name) VALUES (2, 'Service requests');
INSERT INTO areas (_id, name) VALUES (3, 'Problems and changes');
INSERT INTO areas (_id, name) VALUES (4, 'Service levels and communication');

INSERT INTO questions (area_id, question, answer_a, answer_b, answer_c, answer_d, correct_answer, explanation, pmbok, is_free) VALUES
(1, 'What is the main goal when handling an incident?',
 'Find the root cause before anything else', 'Restore normal service as quickly as possible', 'Replace the faulty hardware', 'Close the ticket within one hour',
 'B', 'Incident handling aims to get the user working again fast. Finding the underlying cause is the work of problem management.', 'Incident management: purpose and scope', 1);
INSERT INTO questions (area_id, question, answer_a, answer_b, answer_c, answer_d, correct_answer, explanation, pmbok, is_free) VALUES
(1, 'Which two factors usually set the priority of an incident?',
 'Impact and urgency', 'Cost and effort', 'The caller''s seniority and mood', 'Time of day and weekday',
 'A', 'Priority comes from how widely the business is affected (impact) and how fast it needs a fix (urgency).', 'Incident management: prioritisation', 1);
INSERT INTO questions (area_id, question, answer_a, answer_b, answer_c, answer_d, correct_answer, explanation, pmbok, is_free) VALUES
(1, 'An agent cannot solve an incident and passes it to a specialist team. What is this called?',
 'Hierarchical escalation', 'Closure', 'Functional escalation', 'Deferral',
 'C', 'Passing an incident to a team with more technical skill is functional escalation. Hierarchical escalation involves management.', 'Incident management: escalation', 1);
INSERT INTO questions (area_id, question, answer_a, answer_b, answer_c, answer_d, correct_answer, explanation, pmbok, is_free) VALUES
(1, 'What should happen before an incident record is closed?',
 'The user confirms that the service works again', 'The agent deletes the notes', 'A change request is raised', 'The incident is reopened once',
 'A', 'Closure follows confirmation from the user, so that no incident is closed while the service still fails.', 'Incident management: closure', 0);
INSERT INTO questions (area_id, question, answer_a, answer_b, answer_c, answer_d, correct_answer, explanation, pmbok, is_free) VALUES
(1, 'What is a major incident?',
 'Any incident reported by a manager', 'An incident open for more than a week', 'An incident with a known workaround', 'An incident with high impact on the business that needs its own procedure',
 'D', 'Major incidents threaten key business services and follow a separate, faster procedure with wider communication.', 'Incident management: major incidents', 0);
INSERT INTO questions (area_id, question, answer_a, answer_b, answer_c, answer_d, correct_answer, explanation, pmbok, is_free) VALUES
(1, 'Why is every incident logged, even one solved on the first call?',
 'To bill the user', 'To keep a full history for trends, reporting and problem detection', 'Because the phone system needs it', 'To slow down repeat callers',
 'B', 'A complete record lets the service desk spot recurring issues and measure its work.', 'Incident management: logging and categorisation', 0);

INSERT INTO questions (area_id, question, answer_a, answer_b, answer_c, answer_d, correct_answer, explanation, pmbok, is_free) VALUES
(2, 'A user asks for a new keyboard. How is this best handled?',
 'As an incident', 'As a problem', 'As a service request', 'As a major change',
 'C', 'Nothing is broken: the user asks for something standard, which is a service request.', 'Request fulfilment: what a request is', 1);
INSERT INTO questions (area_id, question, answer_a, answer_b, answer_c, answer_d, correct_answer, explanation, pmbok, is_free) VALUES
(2, 'Where do users usually find the requests they may make?',
 'In a service catalogue or self-service portal', 'In the incident log', 'In the change schedule', 'In the configuration database only',
 'A', 'A catalogue lists the standard requests, what they cost and how long they take.', 'Request fulfilment: service catalogue', 1);
INSERT INTO questions (area_id, question, answer_a, answer_b, answer_c, answer_d, correct_answer, explanation, pmbok, is_free) VALUES
(2, 'A password reset is requested. What should the agent check first?',
 'The speed of the network', 'The identity of the caller', 'The last change on the server', 'The age of the account',
 'B', 'Resetting a password for the wrong person is a security breach, so identity comes first.', 'Request fulfilment: access requests', 1);
INSERT INTO questions (area_id, question, answer_a, answer_b, answer_c, answer_d, correct_answer, explanation, pmbok, is_free) VALUES
(2, 'What makes a request suitable for full automation?',
 'It is rare and complex', 'It needs a different approval each time', 'It has no owner', 'It is frequent, low risk and follows the same steps',
 'D', 'Repeatable low-risk requests gain most from automation and lose nothing in control.', 'Request fulfilment: automation', 0);
INSERT INTO questions (area_id, question, answer_a, answer_b, answer_c, answer_d, correct_answer, explanation, pmbok, is_free) VALUES
(2, 'A request needs approval from the budget holder. When is the approval obtained?',
 'Before the request is fulfilled', 'After the item is delivered', 'Only if the user complains', 'Never, approvals slow the desk',
 'A', 'Approval is part of the request workflow and comes before any work or purchase.', 'Request fulfilment: approvals', 0);
INSERT INTO questions (area_id, question, answer_a, answer_b, answer_c, answer_d, correct_answer, explanation, pmbok, is_free) VALUES
(2, 'What is the benefit of a standard request model?',
 'Every request gets a new process', 'Requests are handled the same way each time, with known steps and times', 'It removes the need to log requests', 'It lets agents skip approvals',
 'B', 'A model fixes the steps, roles and timescales of a common request, so it is fulfilled consistently.', 'Request fulfilment: request models', 0);

INSERT INTO questions (area_id, question, answer_a, answer_b, answer_c, answer_d, correct_answer, explanation, pmbok, is_free) VALUES
(3, 'What is a problem?',
 'A complaint about an agent', 'A planned change to a service', 'The cause, or possible cause, of one or more incidents', 'An incident with a high priority',
 'C', 'Problem management looks for and removes the underlying causes of incidents.', 'Problem management: definitions', 1);
INSERT INTO questions (area_id, question, answer_a, answer_b, answer_c, answer_d, correct_answer, explanation, pmbok, is_free) VALUES
(3, 'A problem has a documented cause and workaround but no fix yet. What is it called?',
 'A known error', 'A closed problem', 'A standard change', 'A service request',
 'A', 'A known error is recorded with its workaround so the service desk can restore service quickly.', 'Problem management: known errors', 1);
INSERT INTO questions (area_id, question, answer_a, answer_b, answer_c, answer_d, correct_answer, explanation, pmbok, is_free) VALUES
(3, 'Which change is pre-approved, low risk and follows a set procedure?',
 'An emergency change', 'A normal change', 'A major change', 'A standard change',
 'D', 'Standard changes are routine and pre-authorised, so they need no separate assessment each time.', 'Change management: types of change', 1);
INSERT INTO questions (area_id, question, answer_a, answer_b, answer_c, answer_d, correct_answer, explanation, pmbok, is_free) VALUES
(3, 'Why should the service desk know the schedule of changes?',
 'To approve every change itself', 'To link new incidents to recent changes and warn users', 'To build the changes', 'To cancel changes it dislikes',
 'B', 'Many incidents follow a change. Knowing the schedule helps diagnose them and inform users.', 'Change management: schedule of change', 0);
INSERT INTO questions (area_id, question, answer_a, answer_b, answer_c, answer_d, correct_answer, explanation, pmbok, is_free) VALUES
(3, 'What is the aim of proactive problem management?',
 'To find and fix causes before incidents occur', 'To close incidents faster', 'To write the service catalogue', 'To train new agents',
 'A', 'Proactive work studies trends and weak points to prevent incidents from happening at all.', 'Problem management: proactive', 0);
INSERT INTO questions (area_id, question, answer_a, answer_b, answer_c, answer_d, correct_answer, explanation, pmbok, is_free) VALUES
(3, 'A failed change must be undone. What should the change plan contain for this?',
 'A press release', 'A new service request', 'A remediation or back-out plan', 'A list of affected users only',
 'C', 'Every change plan states how to restore the previous state if the change fails.', 'Change management: remediation', 0);

INSERT INTO questions (area_id, question, answer_a, answer_b, answer_c, answer_d, correct_answer, explanation, pmbok, is_free) VALUES
(4, 'What is a service level agreement?',
 'An agreement between the provider and the customer on the service and its targets', 'A contract with a hardware supplier', 'An internal rota of agents', 'A list of known errors',
 'A', 'An SLA records the service, the targets it must meet and the duties of both sides.', 'Service level management: agreements', 1);
INSERT INTO questions (area_id, question, answer_a, answer_b, answer_c, answer_d, correct_answer, explanation, pmbok, is_free) VALUES
(4, 'What does first contact resolution measure?',
 'How fast the phone is answered', 'The share of contacts resolved during the first contact', 'How many agents work per shift', 'The number of changes per month',
 'B', 'Resolving on first contact saves the user time and avoids handovers.', 'Service desk: key measures', 1);
INSERT INTO questions (area_id, question, answer_a, answer_b, answer_c, answer_d, correct_answer, explanation, pmbok, is_free) VALUES
(4, 'A user is angry about a long outage. What should the agent do first?',
 'End the call', 'Blame the network team', 'Promise a fix within minutes', 'Listen, acknowledge the impact and explain the next steps',
 'D', 'Acknowledging the user and being clear about what happens next calms the call and keeps trust.', 'Service desk: handling users', 1);
INSERT INTO questions (area_id, question, answer_a, answer_b, answer_c, answer_d, correct_answer, explanation, pmbok, is_free) VALUES
(4, 'What is an operational level agreement?',
 'An agreement with an external customer', 'An agreement between the provider and another part of the same organisation', 'A licence for the service desk tool', 'A user survey',
 'B', 'OLAs set what internal teams deliver so that the provider can meet its SLAs.', 'Service level management: supporting agreements', 0);
INSERT INTO questions (area_id, question, answer_a, answer_b, answer_c, answer_d, correct_answer, explanation, pmbok, is_free) VALUES
(4, 'Why are users told about a planned outage in advance?',
 'To reduce calls and let them plan their work', 'Because the law requires a letter', 'To test the email system', 'So they can approve the change',
 'A', 'Clear notice avoids surprise, reduces needless incident reports and lets the business prepare.', 'Service desk: communication', 0);
INSERT INTO questions (area_id, question, answer_a, answer_b, answer_c, answer_d, correct_answer, explanation, pmbok, is_free) VALUES
(4, 'What is a customer satisfaction survey used for?',
 'To replace incident records', 'To rank agents publicly', 'To find where the service falls short of what users expect', 'To set prices',
 'C', 'Surveys show how users see the service, which complements the measured targets.', 'Service level management: review and improvement', 0);
